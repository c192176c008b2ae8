/*
 * Hosts the main five-page screen, a ViewPager2 that can't be swiped, so pages change only through
 * the bottom buttons. Each button click goes through the same gate before switching pages. A
 * non-premium user gets the interstitial helper calls and is sent to PremiumActivity. A premium
 * user without a documentID gets CompliteInformationDialog. Only after both checks pass does the
 * page change. A page-change callback on the pager repaints the button icons. Startup also asks
 * for fine location and push notification permission.
 */
package com.bralavik.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.MobileAds
import com.bralavik.app.databinding.ActivityMainBinding
import com.bralavik.app.ui.dialog.CompliteInformationDialog
import com.bralavik.app.ui.home.EmergencyFragment
import com.bralavik.app.ui.home.HomeFragment
import com.bralavik.app.ui.home.MessageFragment
import com.bralavik.app.ui.home.MyLocationFragment
import com.bralavik.app.ui.home.ProfileFragment
import com.bralavik.app.ui.premium.PremiumActivity
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.ads.InterstitalAdHelper
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)

class MainActivity : Hilt_MainActivity() {
    /**
     * Inflated first in onCreate; every other method reads it, so none may run before that
     * assignment.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Request code sent with the fine-location permission request.
     */
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    /**
     * Set true only when fine location is already granted at the moment getLocationPermission
     * checks.
     */
    private var locationPermissionGranted: Boolean = false
    @Inject
    lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Listeners and the pager are wired on the inflated binding before setContentView; the
        // views already exist after inflation, so this order works.
        setOnClickListeners()

        initViewPager(0)
        isPermissionsAreGranted()

        // Opens the system permission dialog only when fine location isn't yet granted; the user's
        // answer arrives later, not within this call.
        getLocationPermission()
        OneSignal.promptForPushNotifications()

        setContentView(binding.root)
    }

    private fun getLocationPermission() {

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionGranted = true
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Supplies a fixed set of five pages. Position 0 is Home, 1 is MyLocation, 2 is Emergency, 3
     * is Message and 4 is Profile. The else branch can't be reached while getItemCount returns 5.
     */
    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = 5
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> MyLocationFragment()
                2 -> EmergencyFragment()
                3 -> MessageFragment()
                4 -> ProfileFragment()
                else ->HomeFragment()
            }
        }
    }

    /**
     * Attaches the adapter and jumps to the given page without animation. It turns off swiping so
     * only the buttons move the pager. It registers the callback that keeps the button icons in
     * step with the selected page.
     */
    private fun initViewPager(item: Int) {
        binding.viewPager2.apply {
            adapter = ScreenSlidePagerAdapter(this@MainActivity)
            setCurrentItem(item, false)
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(item: Int) {
                    updateButtons(item)
                }
            })
        }
    }

    /**
     * Returns true only if both fine and coarse location are granted. For example, fine granted
     * and coarse denied maps to [true, false], which contains false, so the result is false.
     */
    private fun isPermissionsAreGranted(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return !permissions.map { permission ->
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }.contains(false)
    }

    /**
     * bMap always jumps to page 0 with no checks. The other four buttons share one gate and differ
     * only in the page index they open.
     */
    private fun setOnClickListeners() {
        binding.run {
            bMap.setOnClickListener {
                viewPager2.setCurrentItem(0, false)
            }
            bPastLocation.setOnClickListener {
                // For non-premium users the tab never changes; the ad helper is called and
                // PremiumActivity is started instead.
                if (!prefs.isUserPremium){
                    InterstitalAdHelper.showInterstitial(this@MainActivity)
                    MobileAds.initialize(this@MainActivity)
                    InterstitalAdHelper.startGame(this@MainActivity)

                    startActivity(Intent(this@MainActivity,PremiumActivity::class.java))
                }else{
                    // Even premium users need a non-empty documentID to reach the page; an empty
                    // one shows the dialog instead.
                    if (prefs.documentID.isEmpty()){
                        CompliteInformationDialog(this@MainActivity).show(supportFragmentManager,null)
                    }else{
                        // bPastLocation opens page 1, which is MyLocationFragment.
                        viewPager2.setCurrentItem(1, false)
                    }
                }
            }
            bLocation.setOnClickListener {
                if (!prefs.isUserPremium){
                    InterstitalAdHelper.showInterstitial(this@MainActivity)
                    MobileAds.initialize(this@MainActivity)
                    InterstitalAdHelper.startGame(this@MainActivity)

                    startActivity(Intent(this@MainActivity,PremiumActivity::class.java))
                }else{
                    if (prefs.documentID.isEmpty()){
                        CompliteInformationDialog(this@MainActivity).show(supportFragmentManager,null)
                    }else{
                        // bLocation opens page 2, which is EmergencyFragment.
                        viewPager2.setCurrentItem(2, false)
                    }
                }
            }
            bChat.setOnClickListener {
                if (!prefs.isUserPremium){
                    InterstitalAdHelper.showInterstitial(this@MainActivity)
                    MobileAds.initialize(this@MainActivity)
                    InterstitalAdHelper.startGame(this@MainActivity)
                    startActivity(Intent(this@MainActivity,PremiumActivity::class.java))
                }else{
                    if (prefs.documentID.isEmpty()){
                        CompliteInformationDialog(this@MainActivity).show(supportFragmentManager,null)
                    }else{
                        // bChat opens page 3, which is MessageFragment.
                        viewPager2.setCurrentItem(3, false)
                    }
                }

            }
            bProfile.setOnClickListener {
                if (!prefs.isUserPremium){
                    InterstitalAdHelper.showInterstitial(this@MainActivity)
                    MobileAds.initialize(this@MainActivity)
                    InterstitalAdHelper.startGame(this@MainActivity)
                    startActivity(Intent(this@MainActivity,PremiumActivity::class.java))
                }else{
                    if (prefs.documentID.isEmpty()){
                        CompliteInformationDialog(this@MainActivity).show(supportFragmentManager,null)
                    }else{
                        // bProfile opens page 4, which is ProfileFragment.
                        viewPager2.setCurrentItem(4, false)
                    }
                }
            }
        }
    }

    /**
     * Sets the active drawable on the one icon whose position equals index and the inactive
     * drawable on the other four. For example, index 2 lights only iLocation. An index outside
     * 0..4 leaves all five icons inactive.
     */
    fun updateButtons(index: Int) {
        binding.run {
            iMap.background = ContextCompat.getDrawable(
                this@MainActivity, when (index) {
                    0 -> R.drawable.ic_home_active
                    else -> R.drawable.ic_home_deactive
                }
            )
            iPastLocation.background = ContextCompat.getDrawable(
                this@MainActivity, when (index) {
                    1 -> R.drawable.ic_my_location_active
                    else -> R.drawable.ic_my_location_deactive
                }
            )
            iLocation.background = ContextCompat.getDrawable(
                this@MainActivity, when (index) {
                    2 -> R.drawable.ic_emerigancy_active
                    else -> R.drawable.ic_emerigancy_deactive
                }
            )
            iChat.background = ContextCompat.getDrawable(
                this@MainActivity, when (index) {
                    3 -> R.drawable.ic_message_active
                    else -> R.drawable.ic_message_deactive
                }
            )
            iProfile.background = ContextCompat.getDrawable(
                this@MainActivity, when (index) {
                    4 -> R.drawable.ic_profile_active
                    else -> R.drawable.ic_profile_deactive
                }
            )

        }
    }

    /**
     * finish runs after the default back handling, so the activity closes even when that handling
     * only pops a fragment.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
