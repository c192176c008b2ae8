// Stand-in for the RevenueCat Purchases SDK 6.x (see Purchases).
package com.revenuecat.purchases

class CustomerInfo internal constructor(val activeSubscriptions: Set<String>) {
    override fun toString() = "CustomerInfo(activeSubscriptions=$activeSubscriptions)"
}
