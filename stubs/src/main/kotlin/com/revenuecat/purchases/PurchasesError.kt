// Stand-in for the RevenueCat Purchases SDK 6.x (see Purchases).
package com.revenuecat.purchases

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null
) {
    override fun toString() =
        "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='${code.description}')"
}

/**
 * Has only two codes, far fewer than the SDK's.
 */
enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    ConfigurationError("There is an issue with your configuration. Check the underlying error for more details.")
}
