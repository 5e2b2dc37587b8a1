// Stand-in for the Smart AdServer display SDK classes this tree lacks (no registry serves the SDK): called members only;
// the adapter calls the obfuscated names of the build it was written against, noted at each member. Every load fails (no fill).
package com.smartadserver.android.library.model

/** A loaded ad. */
class SASAdElement

/** Where an ad is requested: site, page, format, keyword target and supply chain object. */
class SASAdPlacement(
    val siteId: Long,
    val pageId: String,
    val formatId: Long,
    val keywordTargeting: String?,
    val supplyChainObject: String?,
)

enum class SASAdStatus { NOT_AVAILABLE, LOADING, READY, SHOWING, EXPIRED }

/** A reward: a() is the amount, b() the currency (reward name). */
class SASReward(private val amount: Double, private val currency: String) {
    fun a(): Double = amount
    fun b(): String = currency
}
