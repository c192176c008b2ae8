/*
 * Shows a friend's profile and last known location on a Google Map, and lets the user delete that
 * friend or open a chat with them. All inputs arrive as Intent extras written by launch and read
 * back in initUi, setOnClickListener and showLocationOnMap. onCreate wires the delete-result
 * observer and the click handlers, then requests the map. onMapReady stores the map and places the
 * marker. Deleting goes through FriendsViewModel, whose success state closes the screen, while
 * messaging queries the Firestore rooms collection to either reopen a shared room or start a new
 * chat.
 */
package com.bralavik.app.ui.locationResult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityLocationResultBinding
import com.bralavik.app.firebase.model.FriendsViewModel
import com.bralavik.app.firebase.repository.Chat
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.chat.ChatActivity
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.dialog.viewModel.FriendsDetailViewModel
import com.bralavik.app.ui.home.viewModels.LocationViewModel
import com.bralavik.app.utils.FireStoreCollection
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import com.bralavik.app.utils.permission.PermissionUtils
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as its own map-ready and camera-idle callback, so the map instance only becomes available
 * asynchronously in onMapReady.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LocationResultActivity : Hilt_LocationResultActivity(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {
    private lateinit var binding: ActivityLocationResultBinding

    //vars
    private var mMap: GoogleMap? = null
    /**
     * Set to true by getLocationPermission before the map is requested; onMapReady reads it to
     * decide whether to draw the friend's marker.
     */
    private var mLocationPermissionsGranted = false
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    private lateinit var dialog: ProcessingDialog

    private lateinit var viewModel: FriendsDetailViewModel
    private lateinit var friendsViewModel: FriendsViewModel

    private lateinit var db: FirebaseFirestore


    /**
     * Hilt injects this during super.onCreate; its documentID identifies the current user in the
     * chat room query.
     */
    @Inject
    lateinit var prefs: Prefs

    private var locationViewModel: LocationViewModel? = null

    /**
     * The observer and click handlers are registered before the map is requested, so the delete
     * result and button taps are handled once the activity is running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationResultBinding.inflate(layoutInflater)
        dialog = ProcessingDialog(this)
        viewModel = ViewModelProvider(this).get(FriendsDetailViewModel::class.java)
        friendsViewModel = ViewModelProvider(this).get(FriendsViewModel::class.java)

        db = FirebaseFirestore.getInstance()

        initObservers()
        setOnClickListener()
        getLocationPermission()
        initUi()


        setContentView(binding.root)


    }

    companion object {
        private const val TAG = "LocationResultActivity"
    }

    /**
     * Drives the processing dialog from the delete request's state: it is shown while loading and
     * dismissed on failure or success.
     */
    private fun initObservers() {
        friendsViewModel.delteMyFriends.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {
                    dialog.show()
                }
                is UiState.Failure -> {
                    dialog.dismiss()
                    Log.e(TAG, "initUi: ${state.error}")
                }
                is UiState.Success -> {
                    dialog.dismiss()
                    Toast.makeText(
                        this,
                        getString(R.string.arkadas_basariyla_silindi),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    Log.d(TAG, "initData() called with: state = ${state.data}")
                    // Closes this screen after a successful delete, because the friend it shows no
                    // longer exists in the list.
                    finish()
                }

            }
        }
    }

    /**
     * Binds name, phone number and photo from the extras; Glide loads the photo URL and crops it
     * to fill the image view.
     */
    private fun initUi() {
        val fullTitle = intent.getStringExtra("fullName")
        val profilPhoto = intent.getStringExtra("profilPicture")
        val userPhoneNumber = intent.getStringExtra("userPhoneNumber")

        binding.tVLocationName.text = fullTitle
        binding.tvPhoneNumber.text = userPhoneNumber
        Glide.with(this)
            .load(profilPhoto)
            .fitCenter().centerCrop()
            .into(binding.iVUserPhoto)


    }

    /**
     * Sets the permission flag without asking the system, then requests the map; the real
     * permission check happens in onMapReady.
     */
    private fun getLocationPermission() {
        mLocationPermissionsGranted = true
        initMap()


    }

    /**
     * getMapAsync returns at once and later calls onMapReady on this activity with the map.
     */
    private fun initMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Confirmation dialog; the delete is only sent when the user taps the positive button, so
     * cancelling leaves the friendship untouched.
     */
    private fun friendsDeleteDialog(documentId: String) {
        TwoActionDialog(this,
            getString(R.string.arkadasi_sil),
            getString(R.string.arkadaslarimdan_cikar),
            getString(R.string.evet),
            getString(R.string.vazgec),
            onButtonClick = { yesorno ->
                if (yesorno) {
                    friendsViewModel.deleteMyFirends(documentId)
                }
            }).show()
    }

    private fun setOnClickListener() {
        // These extras must be present: each one marked with !! throws if it is missing, and that
        // happens while onCreate runs. uuid alone may be null.
        val uid = intent.getStringExtra("userId")!!
        val uuid = intent.getStringExtra("uuid")

        val fullName = intent.getStringExtra("fullName")!!
        val profilPicture = intent.getStringExtra("profilPicture")!!
        val userPhoneNumber = intent.getStringExtra("userPhoneNumber")!!
        val notificationToken = intent.getStringExtra("notificationToken")!!

        // Profile used only when a new chat has to be started, with "0" passed as the room
        // argument.
        val user =
            GetUser(uid, profilPicture, fullName, userPhoneNumber, uuid, notificationToken)

        binding.mCFriendsDelete.setOnClickListener {
            friendsDeleteDialog(uid)
        }
        binding.sendMessage.setOnClickListener {
            // whereArrayContainsAny matches rooms containing either user, for example every room
            // of the current user, so the loop below keeps only a room that lists both ids.
            db.collection(FireStoreCollection.ROOMS)
                .whereArrayContainsAny("members", listOf(prefs.documentID, uid))
                .get()
                .addOnSuccessListener { result ->
                    if (!result.isEmpty) {
                        Log.d(TAG, "initList() = ${result.isEmpty}")

                        for (document in result.documents) {
                            val gson = Gson()
                            val jsonElement = gson.toJsonTree(document.data)
                            val room = gson.fromJson(jsonElement, Chat::class.java)
                            // Open the existing room shared with this friend, otherwise start a new chat
                            if (
                                room.members.contains(prefs.documentID)
                                && room.members.contains(uid)
                            ) {
                                startActivity(ChatActivity.createIntent(this, room))
                                return@addOnSuccessListener
                            } else {
                                // No room has matched by the last document, so a new chat is
                                // started exactly once instead of once per non-matching room.
                                if (document == result.documents.last()) {
                                    ChatActivity().launch(this, user, "0")
                                }
                            }


                        }


                    } else {
                        // Neither user is in any room, so a new chat is started directly.
                        ChatActivity().launch(this, user, "0")
                    }
                }


        }

    }

    private fun showLocationOnMap() {
        // Missing coordinates default to 0.0, which puts the marker and camera at latitude 0,
        // longitude 0.
        val locationFriendLatitude = intent.getDoubleExtra("locationFriendLatitude", 0.0)
        val locationFriendLongitude = intent.getDoubleExtra("locationFriendLongitude", 0.0)
        Log.d(TAG, "showLocationOnMap() called ${locationFriendLatitude}")
        Log.d(TAG, "showLocationOnMap() called ${locationFriendLongitude}")


        moveCamera(LatLng(locationFriendLatitude, locationFriendLongitude), DEFAULT_ZOOM)
        // Requires mMap to be set, so this must only run after onMapReady has stored the map.
        mMap!!.addMarker(MarkerOptions().position(LatLng(locationFriendLatitude, locationFriendLongitude)))
    }


    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Stores the map first, because showLocationOnMap and moveCamera dereference mMap with !!.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Log.d(TAG, "onMapReady: map is ready")
        mMap = googleMap
        googleMap.setOnCameraIdleListener(this)

        if (mLocationPermissionsGranted) {

            showLocationOnMap()

            val permissions = PermissionUtils(this)
            // Without the location permission this returns early, so the line disabling the
            // my-location layer only runs when permission is granted or the flag is false.
            if (!permissions.isLocationPermissionsGranted()) {
                return
            }

        }

        mMap!!.isMyLocationEnabled = false
    }

    override fun onCameraIdle() {
        Log.d(TAG, "onCameraIdle() called")
    }



    /**
     * Zoom level applied by moveCamera when centring on the friend.
     */
    private val DEFAULT_ZOOM = 16f

    /**
     * Builds and starts the Intent for this screen. Latitude and longitude are stored as doubles
     * so that getDoubleExtra can read them back.
     */
    fun launch(
        context: Context,
        uuid: String,
        userId: String,
        fullName: String,
        locationFriendPlaceName: String,
        locationFriendLatitude: Double,
        locationFriendLongitude: Double,
        profilPicture: String,
        userPhoneNumber: String,
        notificationToken: String
    ) {
        // The extra keys must match the ones read in initUi, setOnClickListener and
        // showLocationOnMap.
        val intent = Intent(context, LocationResultActivity::class.java)
        intent.putExtra("uuid", uuid)
        intent.putExtra("userId", userId)
        intent.putExtra("fullName", fullName)
        intent.putExtra("locationFriendPlaceName", locationFriendPlaceName)
        intent.putExtra("locationFriendLatitude", locationFriendLatitude)
        intent.putExtra("locationFriendLongitude", locationFriendLongitude)
        intent.putExtra("profilPicture", profilPicture)
        intent.putExtra("userPhoneNumber", userPhoneNumber)
        intent.putExtra("notificationToken", notificationToken)
        context.startActivity(intent)
    }
}
