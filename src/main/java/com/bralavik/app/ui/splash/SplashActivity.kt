/*
 * Shows the splash screen while app startup work runs, then after a fixed three-second delay opens
 * either the main screen or onboarding, depending on a stored flag. On create it asks the
 * purchases SDK for customer info, starts the remote config load through SplashViewModel, and
 * initializes ads. The customer info callback arrives asynchronously and writes the premium flag
 * to Prefs and a push-notification tag. Navigation does not wait for that callback or for the
 * remote config load.
 */
package com.bralavik.app.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.bralavik.app.MainActivity
import com.bralavik.app.databinding.ActivitySplashBinding
import com.bralavik.app.ui.onBoarding.OnBoardingActivity
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.ads.InterstitalAdHelper
import com.onesignal.OneSignal
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_SplashActivity as the base class, and its onCreate injects prefs before
 * anything below reads it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var db: FirebaseFirestore
    private val viewModel by viewModels<SplashViewModel>()

    @Inject
    lateinit var prefs: Prefs
    /**
     * Not injected; onCreate assigns it from the FirebaseAuth singleton.
     */
    lateinit var firebaseAuth: FirebaseAuth


    companion object {
        val LAUNCH_ACTIVITY = MainActivity::class.java
        private const val TAG = "SplashActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)

        firebaseAuth = FirebaseAuth.getInstance()

        db = FirebaseFirestore.getInstance()

        // Check premium status
        Purchases.sharedInstance.getCustomerInfo(OnReceiveCustomerInfoCallback())

        // Both calls start asynchronous work and return at once, so the ads setup and
        // setContentView below run before either finishes.
        initApp()
        launchApp()

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)

        InterstitalAdHelper.startGame(this)

        setContentView(binding.root)
    }


    /**
     * Declared inner so it can write the activity's prefs; the callback may arrive before or after
     * the delayed navigation.
     */
    inner class OnReceiveCustomerInfoCallback : ReceiveCustomerInfoCallback {
        override fun onError(error: PurchasesError) {
            Log.d(
                TAG,
                "OnReceiveCustomerInfoCallback() called with: error = $error"
            )
        }

        override fun onReceived(customerInfo: CustomerInfo) {
            Log.d(
                TAG,
                "OnReceiveCustomerInfoCallback() called with: customerInfo = $customerInfo"
            )


            //No active subscription.
            if (customerInfo.activeSubscriptions.isEmpty()) {
                prefs.isUserPremium = false
                OneSignal.sendTag("PREMIUM", "NO")
            }
            if (customerInfo.activeSubscriptions.isNotEmpty()) {
                Log.d(TAG, "OnReceiveCustomerInfoCallback() called with:")
                prefs.isUserPremium = true
                OneSignal.sendTag("PREMIUM", "YES")

            }

            customerInfo.activeSubscriptions.isEmpty()

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun launchApp() {
        updateDebugText("launchApp \uD83D\uDE3A")

        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, so
        // no navigation happens in that case.
        lifecycleScope.launch {
            delay(3000L)

            // The flag is read after the delay, not when the coroutine was launched.
            val activity = if (prefs.isOnboardingFinish) {
                LAUNCH_ACTIVITY
            } else {
                OnBoardingActivity::class.java
            }

            startActivity(Intent(this@SplashActivity, activity))
            // Finishing removes the splash screen from the back stack, so Back from the next
            // screen does not return here.
            finish()
        }
    }

    private fun initApp() {
        viewModel.initApp()
    }

    private fun updateDebugText(debugTxt: String) {
        // Setting value directly must happen on the main thread; this is only called from onCreate
        // via launchApp.
        viewModel.debugStr.value = debugTxt
    }

}
