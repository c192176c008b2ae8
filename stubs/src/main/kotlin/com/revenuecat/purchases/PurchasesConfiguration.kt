// Stand-in for the RevenueCat Purchases SDK 6.x (see Purchases).
package com.revenuecat.purchases

import android.content.Context

open class PurchasesConfiguration(builder: Builder) {
    internal val context: Context = builder.context

    open class Builder(internal val context: Context, internal val apiKey: String) {
        internal var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }
    }
}
