// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.models

import io.fenteno.ext.DistributionType
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A plan of a product as the paywall offers it. */
@Serializable
data class PLYPlan(
    val publicId: String? = null,
    val vendorId: String? = null,
    val productId: String? = null,
    val name: String? = null,
    val store_product_id: String? = null,
    val basePlanId: String? = null,
    val type: DistributionType = DistributionType.UNKNOWN,
    val hasIntroductoryPrice: Boolean = false,
    val hasFreeTrial: Boolean = false,
    val promoOffers: List<PLYPromoOffer> = emptyList(),
) {
    fun sameBasePlan(otherBasePlanId: String?): Boolean =
        otherBasePlanId == null || otherBasePlanId == basePlanId

    fun getPromoOffer(offerVendorId: String): PLYPromoOffer? = promoOffers.firstOrNull { it.vendorId == offerVendorId }
}

@Serializable
data class PLYPromoOffer(
    val publicId: String? = null,
    val vendorId: String? = null,
    val storeOfferId: String? = null,
)

@Serializable
data class PLYProduct(
    val vendorId: String? = null,
    val name: String? = null,
    val plans: List<PLYPlan> = emptyList(),
)

enum class PLYPlanUpdatePolicy { IMMEDIATE_WITH_TIME_PRORATION, IMMEDIATE_AND_CHARGE_PRORATED_PRICE, IMMEDIATE_WITHOUT_PRORATION, DEFERRED, IMMEDIATE_AND_CHARGE_FULL_PRICE }

object DateAsMillisSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("io.fenteno.Date", PrimitiveKind.LONG)
    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time)
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())
}

/** One subscription of the user as the store reports it. */
@Serializable
data class PLYSubscription(
    val id: String? = null,
    val purchaseToken: String? = null,
    val storeType: String? = null,
    val subscriptionStatus: io.fenteno.ext.PLYSubscriptionStatus? = null,
    val environment: io.fenteno.ext.PLYEnvironment? = null,
    val plan: PLYPlan? = null,
    @Serializable(with = DateAsMillisSerializer::class) val purchasedAt: Date? = null,
    @Serializable(with = DateAsMillisSerializer::class) val renewalDate: Date? = null,
    @Serializable(with = DateAsMillisSerializer::class) val cancelledAt: Date? = null,
)

@Serializable
data class PLYSubscriptionData(
    val data: PLYSubscription,
    val plan: PLYPlan? = null,
    val product: PLYProduct? = null,
)
