// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.models

/** The SDK's errors. */
sealed class PLYError(override var message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    class Unknown(exception: Exception? = null) : PLYError(exception?.message, exception)
    class Application(text: String) : PLYError(text)
    class ValidationFailed : PLYError()
    object Configuration : PLYError("Fenteno is not configured for purchases")
    object StoreProductNotAvailable : PLYError("store product not available")
    object PaymentCancelled : PLYError("payment cancelled")
    object ProductNotFound : PLYError("product not found")
    object NoProductsToRestore : PLYError("no products to restore")
    object CloudServiceNetworkConnectionFailed : PLYError("network connection failed")
    object CloudServiceRevoked : PLYError("revoked")
    object CloudServicePermissionDenied : PLYError("permission denied")
    object GoogleError : PLYError("Google Play error")
    object GoogleDeveloperError : PLYError("Google Play developer error")
    object BillingUnavailable : PLYError("billing unavailable")
    object AlreadyPremium : PLYError("already premium")
}
