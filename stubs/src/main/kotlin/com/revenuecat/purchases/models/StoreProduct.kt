// Stand-in for the RevenueCat Purchases SDK 6.x (see com.revenuecat.purchases.Purchases).
package com.revenuecat.purchases.models

class StoreProduct internal constructor(internal val id: String, val price: Price)

class Price internal constructor(val formatted: String)
