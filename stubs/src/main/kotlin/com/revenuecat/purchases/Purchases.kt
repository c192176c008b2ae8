// Stand-in for the RevenueCat Purchases SDK 6.x (billing can't be had): a plain stand-in that
// answers UNPAID. getCustomerInfo has no active subscriptions; getOfferingsWith answers the
// offering "default" whose packages come from the classpath resource offerings.json (in stubs);
// purchasePackage is refused with a PurchasesError (PurchaseNotAllowedError, userCancelled=false).
// Callbacks answer on the main thread.
// The one switch for tests: Purchases.simulatedPaid (see below). Nothing in the app or the
// stand-ins sets it.
package com.revenuecat.purchases

import android.app.Activity
import com.google.gson.JsonParser
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import stubs.StubSupport
import java.io.InputStreamReader

class Purchases private constructor() {
    /** Products bought (only possible while simulatedPaid is on). */
    private val activeSubscriptions = mutableSetOf<String>()

    /**
     * Never calls onError, unlike the SDK, which reports network or backend failures there.
     */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val customerInfo = customerInfo()
        StubSupport.onMain { callback.onReceived(customerInfo) }
    }

    fun purchasePackage(activity: Activity, packageToPurchase: Package, listener: PurchaseCallback) {
        if (!simulatedPaid) {
            val error = PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Billing is not available here.")
            StubSupport.onMain { listener.onError(error, false) }
            return
        }
        val productId = packageToPurchase.product.id
        synchronized(activeSubscriptions) { activeSubscriptions.add(productId) }
        val customerInfo = customerInfo()
        StubSupport.onMain { listener.onCompleted(StoreTransaction(listOf(productId)), customerInfo) }
    }

    internal fun loadOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val offerings = try {
            val stream = Purchases::class.java.classLoader!!.getResourceAsStream(OFFERINGS_RESOURCE)
                ?: throw IllegalStateException("$OFFERINGS_RESOURCE is missing")
            val json = InputStreamReader(stream, Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
            Offerings(json.entrySet().associate { (identifier, packages) ->
                identifier to Offering(packages.asJsonArray.map {
                    val item = it.asJsonObject
                    Package(
                        item["identifier"].asString,
                        StoreProduct(item["product_id"].asString, Price(item["formatted_price"].asString))
                    )
                })
            })
        } catch (e: Exception) {
            val error = PurchasesError(PurchasesErrorCode.ConfigurationError, e.message)
            StubSupport.onMain { onError(error) }
            return
        }
        StubSupport.onMain { onSuccess(offerings) }
    }

    private fun customerInfo() = CustomerInfo(synchronized(activeSubscriptions) { activeSubscriptions.toSet() })

    companion object {
        private const val OFFERINGS_RESOURCE = "offerings.json"
        private var instance: Purchases? = null

        // Only stored and never read here, unlike the SDK, where it turns on debug logging.
        @JvmStatic
        var debugLogsEnabled: Boolean = false

        /**
         * FOR TESTS ONLY, the one way to make this stand-in answer paid: while true,
         * purchasePackage completes with a StoreTransaction (skus = the package's product id)
         * and a CustomerInfo with that product in activeSubscriptions, and later getCustomerInfo
         * calls answer that subscription too. Only a test's own code may set it; it is process
         * state, so the test sets it back to false when done.
         */
        @JvmStatic
        var simulatedPaid: Boolean = false

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        // Ignores the builder's apiKey and appUserID, which the SDK uses to reach the project and
        // name the user; each call replaces the instance and the products bought on it.
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            StubSupport.setContext(configuration.context)
            return Purchases().also { instance = it }
        }
    }
}
