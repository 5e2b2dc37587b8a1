/*
 * Groups hero and sticky-footer ad states with an id and a hero keep-around time in milliseconds.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

data class GlobalAdsState(
    val id: Int = -1,
    val heroAdState: GlobalAdUiState = GlobalAdUiState.NoAd,
    val stickyFooterAdState: GlobalAdUiState = GlobalAdUiState.NoAd,
    val heroKeepAroundMillis: Int = 0,
)
