/*
 * Shows a premium purchase screen whose texts, price styling and chosen package come from remote
 * config, then buys that package through RevenueCat. onCreate fills the labels and wires the
 * buttons. It also starts an asynchronous offerings fetch that picks packageType and writes the
 * price text, so the continue button depends on that fetch having succeeded. A successful purchase
 * marks the user premium in Prefs, tags OneSignal and closes the screen. A failed purchase that
 * the user did not cancel shows an error dialog that also closes it.
 */
package com.bralavik.app.ui.premium

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityPremiumBinding
import com.bralavik.app.ui.dialog.TwoActionDialog
import com.bralavik.app.utils.Prefs
import com.bralavik.app.utils.ads.InterstitalAdHelper
import com.bralavik.app.utils.remoteConfig.FirebaseUtils
import com.onesignal.OneSignal
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class PremiumActivity : Hilt_PremiumActivity() {

    private lateinit var binding: ActivityPremiumBinding
    /**
     * Assigned only inside the offerings callback in initRenevucat and read when a purchase
     * starts.
     */
    private lateinit var packageType: Package

    @Inject
    lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        initUi()
        setOnClickLisener()
        initRenevucat()
        setContentView(binding.root)
    }

    private fun setOnClickLisener() {
        binding.bContinue.setOnClickListener {
            onPurchaseButtonPressed()
        }

        binding.bClose.setOnClickListener {
            // finish() only schedules closing, so the ad and game calls below still run with this
            // activity as their context.
            finish()
            InterstitalAdHelper.showInterstitial(this)
            MobileAds.initialize(this)
            InterstitalAdHelper.startGame(this)
        }
    }

    private fun onPurchaseButtonPressed() {
        Purchases.sharedInstance.purchasePackage(this, packageType, OnPurchaseCallback())
    }

    private fun initRenevucat() {
        Purchases.sharedInstance.getOfferingsWith({ error ->
            // An error occurred
            Log.d(TAG, "setOnClickListener() called with: error = $error")
        }) { offerings ->
            // Access the desired Offering
            val currentOffering = offerings.get("default")
            // An empty package list is treated like a missing one
            val packageList = currentOffering?.availablePackages?.takeUnless { it.isEmpty() }
            // The remote-config identifier is matched in turn against the first four packages, and
            // no match falls through to the fifth.
            val buyPacket = FirebaseUtils.config.buyPacket
            // Throws when there is no "default" offering or it has no packages.
            packageList!!

            // Branches are checked in order, so a list is indexed only as far as matching needs.
            // If the identifier equals packageList[0]'s, index 1 and beyond are never touched.
            // Reaching an index past the list's end throws.
            when (buyPacket) {
                packageList[0].identifier -> {
                    packageType = packageList[0]
                }

                packageList[1].identifier -> {
                    packageType = packageList[1]
                }

                packageList[2].identifier -> {
                    packageType = packageList[2]
                }

                packageList[3].identifier -> {
                    packageType = packageList[3]
                }

                else -> {
                    packageType = packageList[4]
                }
            }

            // Fills the config template's placeholder with the store-formatted price. For example,
            // "Only ::price::/month" with "$4.99" becomes "Only $4.99/month".
            binding.tPrice.text = FirebaseUtils.config.priceContent.replace("::price::", packageType.product.price.formatted)
            Log.d(TAG, "initRenevucat() called $buyPacket")
        }
    }


    /**
     * The premium flag and OneSignal tag are set before the activity closes, with resultInt as the
     * result code.
     */
    fun onPurchaseComplete(sku: String, resultInt: Int = 1337) {
        prefs.isUserPremium = true
        OneSignal.sendTag("PREMIUM", "YES")

        finish()
        val data = Intent()
        data.putExtra("sku", sku)
        setResult(resultInt)
    }

    private fun initUi() {
        binding.tTitle.text = FirebaseUtils.config.title
        binding.tGet1.text = FirebaseUtils.config.content1
        binding.tGet2.text = FirebaseUtils.config.content2
        binding.tGet3.text = FirebaseUtils.config.content3
        binding.btnText.text = FirebaseUtils.config.buyButton
        binding.tPrice.alpha = FirebaseUtils.config.alpha
        binding.tPrice.textSize = FirebaseUtils.config.size
    }

    companion object {
        private const val TAG = "PremiumActivity"
    }

    inner class OnPurchaseCallback : PurchaseCallback {
        override fun onCompleted(
            storeTransaction: StoreTransaction, customerInfo: CustomerInfo
        ) {
            // Reports the transaction's first SKU, and first() throws if the list is empty.
            onPurchaseComplete(storeTransaction.skus.first())
            Log.d(TAG, "onCompleted() called with: storeTransaction = $storeTransaction, customerInfo = $customerInfo")
        }

        override fun onError(error: PurchasesError, userCancelled: Boolean) {
            // A user cancellation returns silently and leaves the screen open for another attempt.
            if (userCancelled) {
                return
            }
            Log.e(TAG, "onError: ${error.code}")
            val descErrorDialog: TwoActionDialog =
                TwoActionDialog(context = this@PremiumActivity,
                    getString(R.string.hata),
                    getString(R.string.satin_alimda_hata_olustu),
                    getString(R.string.tamam),
                    onButtonClick = { finish() })
            // Pressing the dialog button finishes the activity.
            descErrorDialog.show()
        }
    }
}
