// Stand-in for the RevenueCat Purchases SDK 6.x (see Purchases): the Kotlin-lambda form of getOfferings.
package com.revenuecat.purchases

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit
) {
    loadOfferings(onError, onSuccess)
}
