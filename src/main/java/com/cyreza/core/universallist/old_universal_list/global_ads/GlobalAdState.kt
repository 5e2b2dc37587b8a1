/*
 * Per-banner state: visibility, which defaults to Gone, the ad model, whether it is on screen, and
 * the booking id.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import com.belderex.core.models.coredata.GlobalAdModel

data class GlobalAdState(
    val visibility: GlobalAdVisibility = GlobalAdVisibility.Gone,
    val bannerAd: GlobalAdModel? = null,
    val isOnScreen: Boolean = false,
    val bookingId: Int? = null
)
