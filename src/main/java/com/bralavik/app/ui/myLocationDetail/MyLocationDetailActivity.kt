/*
 * Shows one saved place on a Google map, with its name, date and time, all read from the extras of
 * the Intent that started the activity. onCreate inflates the binding, wires the back button, asks
 * for the map asynchronously and fills the text views. The map itself arrives later in onMapReady,
 * which stores it and then centres the camera and drops a marker on the coordinates. mMap is set
 * only in that callback, so showLocationOnMap and moveCamera must not run before it. launch writes
 * the same extra keys that initUi and showLocationOnMap read.
 */
package com.bralavik.app.ui.myLocationDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityMyLocationDetailBinding
import com.bralavik.app.ui.home.viewModels.LocationViewModel
import com.bralavik.app.utils.permission.PermissionUtils
import java.util.Calendar

class MyLocationDetailActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    companion object {
        private const val TAG = "MyLocationDetailActivity"
    }

    private lateinit var binding: ActivityMyLocationDetailBinding
    private var locationViewModel: LocationViewModel? = null

    // google map
    private val DEFAULT_ZOOM = 16f
    /**
     * Set to true in getLocationPermission and never cleared, so onMapReady always takes the
     * marker path.
     */
    private var mLocationPermissionsGranted = false
    /**
     * Null until onMapReady runs; the non-null assertions below depend on that callback having
     * fired.
     */
    private var mMap: GoogleMap? = null
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLocationDetailBinding.inflate(layoutInflater)

        setOnClickListener()

        getLocationPermission()
        initUi()
        setContentView(binding.root)
    }

    private fun initUi() {
        val locationFriendPlaceName = intent.getStringExtra("locationFriendPlaceName")
        // A missing extra gives 0, which shows the epoch date in the device's time zone.
        val timestamp = intent.getLongExtra("timestamp", 0)
        val cal = Calendar.getInstance()
        // timestamp is in seconds
        cal.timeInMillis = timestamp * 1000
        val year = cal[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March comes back as 2 and is shown as 3.
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]

        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]

        // Only the minutes are zero-padded: 9:05 on the 3rd of March shows as "9:05" and
        // "3:3:year".
        val dateStr = "$day:$month:$year"
        val hourStr = "$hour:${"%02d".format(minute)}"


        binding.tVDate.text = dateStr
        binding.tvClock.text = hourStr
        binding.tVLocationName.text = locationFriendPlaceName

    }

    private fun getLocationPermission() {
        mLocationPermissionsGranted = true
        initMap()
    }

    private fun initMap() {
        // The cast throws if no SupportMapFragment with the id mapView is found.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        // The callback comes later, so mMap is still null when initUi runs next in onCreate.
        mapFragment.getMapAsync(this)
    }

    private fun setOnClickListener() {
        binding.bBack.setOnClickListener {
            finish()
        }
    }

    private fun showLocationOnMap() {
        // Missing coordinate extras default to 0.0, so the marker then lands at latitude 0,
        // longitude 0.
        val locationFriendLatitude = intent.getDoubleExtra("locationFriendLatitude", 0.0)
        val locationFriendLongitude = intent.getDoubleExtra("locationFriendLongitude", 0.0)
        Log.d(TAG, "showLocationOnMap() called ${locationFriendLatitude}")
        Log.d(TAG, "showLocationOnMap() called ${locationFriendLongitude}")
        // The camera and the marker are both placed at the same coordinates.
        moveCamera(LatLng(locationFriendLatitude, locationFriendLongitude), DEFAULT_ZOOM)
        mMap!!.addMarker(MarkerOptions().position(LatLng(locationFriendLatitude, locationFriendLongitude)))
    }

    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        Log.d(TAG, "onMapReady: map is ready")
        mMap = googleMap
        // The idle listener only logs when camera movement stops.
        mMap!!.setOnCameraIdleListener(this)

        if (mLocationPermissionsGranted) {
            showLocationOnMap()
            // If location permission is not granted, this returns before isMyLocationEnabled is
            // touched.
            if (!PermissionUtils(this).isLocationPermissionsGranted()) {
                return
            }
        }
        mMap!!.isMyLocationEnabled = false

    }

    override fun onCameraIdle() {
        Log.d(TAG, "onCameraIdle() called")
    }

    /**
     * The extra keys must match the ones read in initUi and showLocationOnMap; timestamp is in
     * seconds.
     */
    fun launch(context: Context, locationFriendPlaceName: String, locationFriendLatitude: Double, locationFriendLongitude: Double, timestamp: Long) {
        val intent = Intent(context, MyLocationDetailActivity::class.java)
        intent.putExtra("locationFriendPlaceName", locationFriendPlaceName)
        intent.putExtra("locationFriendLatitude", locationFriendLatitude)
        intent.putExtra("locationFriendLongitude", locationFriendLongitude)
        intent.putExtra("timestamp", timestamp)
        context.startActivity(intent)
    }
}
