// Stand-in for the RevenueCat Purchases SDK 6.x (see com.revenuecat.purchases.Purchases).
package com.revenuecat.purchases.models

class StoreTransaction internal constructor(val skus: List<String>) {
    override fun toString() = "StoreTransaction(skus=$skus)"
}
