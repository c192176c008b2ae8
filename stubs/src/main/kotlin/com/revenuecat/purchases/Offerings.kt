// Stand-in for the RevenueCat Purchases SDK 6.x (see Purchases): the offerings of offerings.json.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

/**
 * Has no current offering, unlike the SDK's Offerings.
 */
class Offerings internal constructor(private val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering internal constructor(val availablePackages: List<Package>)

class Package internal constructor(val identifier: String, val product: StoreProduct)
