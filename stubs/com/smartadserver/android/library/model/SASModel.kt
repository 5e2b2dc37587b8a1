// Stand-in for the Smart AdServer display SDK classes this tree lacks (no registry serves the SDK): called members only;
// every load fails (no fill).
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

/** A reward: its amount and currency (the reward's name). */
class SASReward(val amount: Double, val currency: String)
