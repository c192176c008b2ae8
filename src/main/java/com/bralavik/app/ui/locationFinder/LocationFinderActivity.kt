/*
 * Looks up a person by the phone number and country code passed in the launching intent, then
 * shows one of three outcomes: the person's newest location is available, a friendship request is
 * needed or pending, or the number has no account. onCreate attaches observers to UserViewModel
 * before initUi runs a timed text animation that ends with userCheckNumber. A found user is passed
 * to checkUserFriends. That result either loads the friend's latest location from Firestore or
 * starts two request lookups, which report through four marker fields that check() combines and
 * resets. The message field records the screen's state and decides what the send-request button
 * does.
 */
package com.bralavik.app.ui.locationFinder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityLocationFinderBinding
import com.bralavik.app.firebase.model.UserViewModel
import com.bralavik.app.firebase.repository.GetLocation
import com.bralavik.app.firebase.repository.GetUser
import com.bralavik.app.ui.dialog.ProcessingDialog
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.ui.locationResult.LocationResultActivity
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UiState
import com.bralavik.app.utils.countryPicker.CountryListUtils
import com.bralavik.app.utils.notifactionUtils.NotificationUtils
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class LocationFinderActivity : Hilt_LocationFinderActivity() {
    private lateinit var binding: ActivityLocationFinderBinding
    private lateinit var userViewModel: UserViewModel
    private lateinit var db: FirebaseFirestore
    /**
     * Shown on Loading and dismissed on Failure or Success by both observers, so one instance
     * covers both lookups.
     */
    private lateinit var dialog: ProcessingDialog
    /**
     * Holds one of the exact strings assigned in the observers and showSendFriendshipRequest;
     * setOnClickListener compares against those literals, so changing a text in one place without
     * the other leaves the button doing nothing.
     */
    var message: String = ""
    /**
     * This field through userPhoneNumber are filled only by getFriendsLocation and are forwarded
     * unchanged to LocationResultActivity by the see-result button.
     */
    var uuid: String = ""
    var id: String = ""
    var userId: String = ""
    var fullName: String = ""
    var notificationToken: String = ""
    var locationFriendPlaceName: String = ""
    /**
     * Stays null until a location document has been read; the see-result button only unwraps these
     * after finding a non-empty place name, which is set in the same loop.
     */
    var locationFriendLatitude: Double? = null
    var locationFriendLongitude: Double? = null
    var profilPicture = ""
    var userPhoneNumber: String = ""
    /**
     * Replaced in the user observer only when the phone lookup found a document; until then every
     * field is empty.
     */
    private var sendRequestUser: GetUser = GetUser("", "", "", "", "", "")
    var friendsUserData: GetUser = GetUser("", "", "", "", "", "")


    // Markers set by the incoming/outgoing request lookups, evaluated together in check()
    var incomingRequestEmpty = 0
    var outGoinReqquestEmpty = 0
    /**
     * A set marker always holds its own nonzero value: 1 or 3 means the incoming or outgoing query
     * was empty, and 2 or 4 means it found a match. Zero means not reported since the last reset.
     */
    var incomingRequestTrue = 0
    var outGoingRequestTrue = 0

    /**
     * Supplies the signed-in user's documentID and phoneNumber for the Firestore paths, plus the
     * checkOneSearch flag.
     */
    @Inject
    lateinit var prefs: Prefs

    companion object {
        const val TAG = "LocationFinderActivity"
    }

    /**
     * The binding, view model, database and dialog must exist before initObservers and
     * setOnClickListener touch them. Observers are attached before initUi so they are already in
     * place when its delayed userCheckNumber call runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationFinderBinding.inflate(layoutInflater)
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        db = FirebaseFirestore.getInstance()
        dialog = ProcessingDialog(this)
        initObservers()
        setOnClickListener()
        initUi()
        setContentView(binding.root)
    }


    /**
     * The send button's action depends on message: invite sharing for an unknown number, a
     * friendship request for a known non-friend. Any other message value makes a tap do nothing.
     */
    private fun setOnClickListener() {
        binding.bSendFriendsRequest.setOnClickListener {
            if (message == "kullanıcı bulunamadı") {
                launchShareIntent()
            } else if (message == "Konumu görmek icin arkadas olarak eklemelisin") {
                Log.d("TAG", "setOnClickListener() called")
                // Writes the current user into the target's incoming_request, records the outgoing
                // request through the view model, and switches to the pending view at once,
                // without waiting for either write to finish; a push notification follows.
                sendFriendshipRequest(sendRequestUser)
                setOutgoingRequest(sendRequestUser)
                showRequestPending()
                NotificationUtils.sendNotifictions(
                    sendRequestUser.notificationToken,
                    getString(R.string.friend_send_request)
                )
            }
        }
        binding.bCallAnotherPerson.setOnClickListener {
            finish()
        }
        // An empty place name means no location document has been read yet, either because the
        // lookup is still running or because none exists. That case shows an error dialog that
        // closes the screen on confirmation.
        binding.bSeeTheResult.setOnClickListener {
            if (locationFriendPlaceName.isEmpty()) {
                TwoActionDialog(
                    this,
                    getString(R.string.hata),
                    getString(R.string.konum_bilgisi_alinamadi),
                    getString(R.string.tamam),
                    onButtonClick = {
                        if (it) {
                            finish()
                        }
                    },
                ).show()

            }
            // Tests the opposite condition to the block above, so exactly one branch runs per tap.
            if (locationFriendPlaceName.isNotEmpty()) {
                LocationResultActivity().launch(
                    this,
                    uuid,
                    userId,
                    fullName,
                    locationFriendPlaceName,
                    locationFriendLatitude!!,
                    locationFriendLongitude!!,
                    profilPicture,
                    userPhoneNumber,
                    notificationToken
                )
                finish()
            }
        }
    }

    /**
     * Builds a two-line plain-text message: a localized title, then this app's store page for
     * packageName. trimMargin strips everything up to each leading "|".
     */
    private fun launchShareIntent() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val shareTitle = getString(R.string.locatoriayi_deneyin)
        val shareText = """ 
                |$shareTitle
                |https://play.google.com/store/apps/details?id=$packageName
                """.trimMargin()
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, getString(R.string.davet_gonder)))
    }

    private fun initUi() {
        // Both extras are expected from launch(). A missing countryCode becomes the text "null"
        // through toString(). An unknown country or a missing phoneNumber makes the !! below
        // throw.
        val countryCode = intent.getStringExtra("countryCode")
        val phoneNumber = intent.getStringExtra("phoneNumber")
        val getCountry = CountryListUtils.findCountryData(this, countryCode.toString())
        // The delays add up to 3600 ms, at 2000, 2800 and 3600 ms, before the lookup starts.
        // Because lifecycleScope cancels on destroy, leaving the screen earlier means the lookup
        // never starts.
        lifecycleScope.launch {
            delay(2000)
            binding.tLocation.text = getCountry!!.name.toString()
            delay(800)
            binding.tCity.text = getString(R.string.butun_sehirler)
            delay(800)
            binding.tMahalle.text = getString(R.string.mahalleler_ve_butun_sokaklar)
            userViewModel.userCheckNumber(phoneNumber!!)
        }
    }

    private fun initObservers() {
        userViewModel.checkUserFriends.observe(this@LocationFinderActivity) {
            when (it) {
                is UiState.Loading -> {
                    dialog.show()
                }

                is UiState.Failure -> {
                    dialog.dismiss()
                    Log.e(TAG, "initUi: " + it.error)
                }

                is UiState.Success -> {
                    dialog.dismiss()
                    // An empty documentID means the two users are not friends. The request lookups
                    // then run for sendRequestUser, the user stored by the user observer.
                    if (it.data.documentID.isEmpty()) {
                        checkSendFriendsShipRequest(sendRequestUser)
                    }
                    Log.d(TAG, "initObServers() called with: state = ${it.data}")
                    if (it.data.documentID.isNotEmpty()) {
                        // A non-empty documentID means a friendship exists: the search is recorded
                        // in prefs, the result button is revealed, and the location load starts.
                        prefs.checkOneSearch = true
                        binding.bSeeTheResult.visibility = View.VISIBLE
                        message = "Konum bilgileri gönderildi"
                        getFriendsLocation(it.data)
                    }

                }
            }
        }
        userViewModel.user.observe(this@LocationFinderActivity) {
            when (it) {
                is UiState.Loading -> {
                    dialog.show()
                }

                is UiState.Failure -> {
                    dialog.dismiss()
                    Log.e(TAG, "initUi: " + it.error)
                }

                is UiState.Success -> {
                    dialog.dismiss()
                    // An empty documentID means no account uses this number. The not-found state
                    // is shown, and message is set so the button shares an invite instead.
                    if (it.data.documentID.isEmpty()) {
                        binding.lStatusUpload.visibility = View.GONE
                        binding.lStatusEnd.visibility = View.VISIBLE
                        message = "kullanıcı bulunamadı"
                        binding.icStatusIcon.background =
                            ContextCompat.getDrawable(this, R.drawable.ic_no_friends)
                        binding.tTitle.text = getString(R.string.kisi_bulunamadi)
                        binding.tSubTitle.text = getString(R.string.aradigin_kisi_bulunamadi)
                        binding.bSendFriendsRequest.text = getString(R.string.davet_gonder)
                    }
                    if (it.data.documentID.isNotEmpty()) {
                        // The found user is kept in sendRequestUser so later request lookups and
                        // the send button act on the same person.
                        userViewModel.checkUserFriends(it.data)
                        sendRequestUser = it.data
                    }
                }
            }
        }
    }

    private fun getFriendsLocation(user: GetUser) {
        Log.d(TAG, "getFriendsLocation() called with: user = $user")
        friendsUserData = user
        // Orders by timestamp descending with limit 1, so only the newest location is read. With
        // no documents the loop never runs, the fields stay empty, and the see-result button shows
        // its error dialog.
        db.collection("users").document(user.documentID)
            .collection("locations")
            .orderBy("timestamp", Query.Direction.DESCENDING).limit(1)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    Log.d(TAG, document.id + " => " + document.data)
                    val gson = Gson()
                    // Converts the document's map to a JSON tree and back into GetLocation, so
                    // field names must match GetLocation's properties.
                    val locationString = gson.toJsonTree(document.data)
                    val getLocation = gson.fromJson(locationString, GetLocation::class.java)
                    uuid = user.uid.toString()
                    userId = user.documentID
                    fullName = user.name
                    notificationToken = user.notificationToken
                    locationFriendPlaceName = getLocation.address
                    locationFriendLatitude = getLocation.latitude
                    locationFriendLongitude = getLocation.longitude
                    profilPicture = user.image
                    userPhoneNumber = user.phone
                }
            }
            .addOnFailureListener { e ->
                Log.w(TAG, "Error updating document", e)
            }

    }

    /**
     * Runs two independent queries whose results can arrive in either order. Each result sets its
     * marker and calls check, which acts only once enough markers agree. A query matching several
     * documents calls check once per document.
     */
    private fun checkSendFriendsShipRequest(user: GetUser) {
        db.collection("users").document(prefs.documentID).collection("incoming_request")
            .whereEqualTo("documentID", user.documentID)
            .get().addOnSuccessListener { documents ->
                Log.d(TAG, "checkSendFriendsShipRequest() called with: documents = ${documents.documents}")
                if (documents.isEmpty) {
                    incomingRequestEmpty = 1
                    check(user)
                }
                for (document in documents) {
                    Log.d(TAG, document.id + " => " + document.data)
                    incomingRequestTrue = 2
                    check(user)
                }
            }
        db.collection("users").document(prefs.documentID).collection("outgoing_request")
            .whereEqualTo("documentID", user.documentID)
            .get().addOnSuccessListener { documents ->
                if (documents.isEmpty) {
                    Log.d(TAG, "checkSendFriendsShipRequest() called with: documents = ${documents.documents}")
                    outGoinReqquestEmpty = 3
                    check(user)
                }
                for (document in documents) {
                    outGoingRequestTrue = 4
                    check(user)
                }
            }
    }

    /**
     * Puts message into the state that makes the send button issue a friendship request.
     */
    private fun showSendFriendshipRequest(user: GetUser) {
        binding.lStatusUpload.visibility = View.GONE
        binding.lStatusEnd.visibility = View.VISIBLE
        message = "Konumu görmek icin arkadas olarak eklemelisin"
        Log.d(TAG, "showSendFriendshipRequest() called with: user = $user")
        binding.icStatusIcon.background =
            ContextCompat.getDrawable(this, R.drawable.ic_not_firends)
        binding.tTitle.text = getString(R.string.arkadas_degilsiniz)
        binding.tSubTitle.text = getString(R.string.konumunu_gormek_istediginiz_kisiyle_arkadas)

        binding.bSendFriendsRequest.text = getString(R.string.arkadaslik_istegi_gonder)
    }

    /**
     * Example: the incoming query returns empty and sets 1; check does nothing because the
     * outgoing marker is still 0. The outgoing query then returns empty and sets 3, so the
     * send-request view shows and all markers reset. If instead a match sets 2 or 4, the pending
     * view shows at once. A later empty result then meets reset markers and changes nothing.
     */
    private fun check(user: GetUser) {
        if (incomingRequestEmpty == 1 && outGoinReqquestEmpty == 3) {
            showSendFriendshipRequest(user)
            incomingRequestEmpty = 0
            outGoinReqquestEmpty = 0
            incomingRequestTrue = 0
            outGoingRequestTrue = 0
        } else if (incomingRequestTrue == 2 || outGoingRequestTrue == 4) {
            showRequestPending()
            incomingRequestEmpty = 0
            outGoinReqquestEmpty = 0
            incomingRequestTrue = 0
            outGoingRequestTrue = 0
        }
    }

    /**
     * Hides the send button so no further request can be sent from this screen; message is left as
     * it was.
     */
    private fun showRequestPending() {
        binding.lStatusUpload.visibility = View.GONE
        binding.lStatusEnd.visibility = View.VISIBLE
        binding.tTitle.text = getString(R.string.henuz_arkadas_degilsiniz)
        binding.icStatusIcon.background =
            ContextCompat.getDrawable(this, R.drawable.ic_not_firends)
        binding.tSubTitle.text = getString(R.string.gondermis_oldugunuz_arkadaslik_istegi)
        binding.bSendFriendsRequest.visibility = View.GONE
    }

    /**
     * Stores the extras under the same keys that initUi reads.
     */
    fun launch(context: Context, phoneNumber: String, countryCode: String) {
        val intent = Intent(context, LocationFinderActivity::class.java)
        intent.putExtra("phoneNumber", phoneNumber)
        intent.putExtra("countryCode", countryCode)
        context.startActivity(intent)

    }

    private fun sendFriendshipRequest(data: GetUser) {
        // Finds the current user's own document by prefs.phoneNumber, converts it to GetUser, and
        // adds it to the target's incoming_request. That stored documentID is what the target's
        // incoming_request query filters on. With no match the request is only logged; with
        // several matches each is added.
        db.collection("users").whereEqualTo("phone", prefs.phoneNumber).get()
            .addOnSuccessListener { documents ->
                if (documents.isEmpty) {
                    Log.d(TAG, "checkPhoneNumber() data yok ")
                }
                for (document in documents) {
                    Log.d(TAG, document.id + " => " + document.data)
                    val gson = Gson()
                    val jsonObject = gson.toJsonTree(document.data)
                    val getUser = gson.fromJson(jsonObject, GetUser::class.java)
                    db.collection("users").document(data.documentID)
                        .collection("incoming_request").add(getUser).addOnSuccessListener {
                            Log.d(TAG, "sendFriendshipRequest() called with: documents = $it")
                        }.addOnFailureListener { e ->
                            Log.w(TAG, "Error updating document", e)
                        }
                }
            }.addOnFailureListener { exception ->
                Log.d(TAG, "Error getting documents: ", exception)
            }
    }

    /**
     * Delegates writing the outgoing request record to UserViewModel.
     */
    private fun setOutgoingRequest(data: GetUser) {
        userViewModel.sendOutGoingRequest(data)
    }
}
