/*
 * Starts the app-wide SDKs when the process is created: OneSignal push messaging is set up with
 * this context and an app id, then RevenueCat purchases are configured with debug logging on. Hilt
 * injects the shared Prefs into this class.
 */
package com.bralavik.app

import android.app.Application
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.UUIDUtils
import com.onesignal.OneSignal
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class App : Hilt_App(){
    @Inject
    lateinit var prefs: Prefs
    override fun onCreate() {
        super.onCreate()
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        Purchases.debugLogsEnabled = true
        // The id from UUIDUtils becomes the RevenueCat app user id, so purchases are recorded
        // under that device-derived id instead of an anonymous one.
        Purchases.configure(
            PurchasesConfiguration(
                PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")
                    .appUserID(UUIDUtils.generateUUIDForDevice(context = this))
            )
        )
    }
}
