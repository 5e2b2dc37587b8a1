// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.managers

import android.app.Activity
import android.content.Context
import io.fenteno.ext.Fenteno
import io.fenteno.ext.PLYLogger
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYPromoOffer
import io.fenteno.models.PLYSubscriptionData

/** What the SDK keeps about the user and the store. */
class PLYStorage {
    var vendorUserId: String? = null
    val anonymousUserId: String by lazy { java.util.UUID.randomUUID().toString() }
    var lastCallSubscription: String? = null
    var products: List<PLYProduct> = emptyList()
    var subscriptions: List<PLYSubscriptionData> = emptyList()
    val configuration: PLYConfiguration = PLYConfiguration()
}

data class PLYConfiguration(val offeringMaxNumber: Int = 10)

/**
 * The SDK core. The stand-in has no Fenteno backend: configuring succeeds once an API key is set,
 * the user has no subscription, purchases and restores fail.
 */
object PLYManager {
    var context: Context? = null
    val safeContext: Context? get() = context
    val storage: PLYStorage = PLYStorage()
    private var configured = false

    fun isInitialized(): Boolean = context != null

    fun isConfigured(): Boolean = configured

    fun configure(initialized: ((Boolean, PLYError?) -> Unit)? = null) {
        if (Fenteno.apiKey.isNullOrBlank() || context == null) {
            initialized?.invoke(false, PLYError.Configuration)
            return
        }
        configured = true
        storage.products = loadConfiguredProducts(context!!)
        initialized?.invoke(true, null)
    }

    /** The products the paywall offers, as configured in res/raw/fenteno_products.json. */
    private fun loadConfiguredProducts(context: Context): List<PLYProduct> {
        val id = context.resources.getIdentifier("fenteno_products", "raw", context.packageName)
        if (id == 0) return emptyList()
        return runCatching {
            val text = context.resources.openRawResource(id).bufferedReader().use { it.readText() }
            io.fenteno.network.PLYJsonProvider.json.decodeFromString(
                kotlinx.serialization.builtins.ListSerializer(PLYProduct.serializer()),
                text,
            )
        }.getOrElse {
            PLYLogger.e("products could not be read", it)
            emptyList()
        }
    }

    fun resetNetwork() {
    }

    fun close() {
        configured = false
    }

    fun purchase(activity: Activity, plan: PLYPlan, offer: PLYPromoOffer? = null) {
        PLYLogger.i("purchase of ${plan.vendorId} refused: no store (stand-in SDK)")
        PLYStoreManager.purchaseErrorHandler?.invoke(PLYError.BillingUnavailable)
    }

    fun restorePurchases(silent: Boolean) {
        PLYStoreManager.purchaseErrorHandler?.invoke(PLYError.NoProductsToRestore)
    }

    fun synchronizePurchases() {
    }

    suspend fun getActiveSubscriptions(invalidateCache: Boolean): List<PLYSubscriptionData> = storage.subscriptions

    suspend fun getExpiredSubscriptions(invalidateCache: Boolean): List<PLYSubscriptionData> = emptyList()
}
