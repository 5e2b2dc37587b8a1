/*
 * Maps a booking ad model to Ad. Script, width and height must be non-null, as findAdStateByType
 * checks, or the !! throws. For example, "HERO_BANNER" becomes "global_hero_banner", other types
 * pass through unchanged, and null becomes "unknown".
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import com.belderex.core.intOrNegativeOne
import com.belderex.core.models.coredata.GlobalAdModel

internal fun GlobalAdModel.toAdUiState(): GlobalAdUiState.Ad =
  GlobalAdUiState.Ad(
    id = globalAdsBookingsId.intOrNegativeOne(),
    html = script!!,
    backgroundColorLight = bgColor.orEmpty(),
    backgroundColorDark = bgColorDark.orEmpty(),
    width = width!!,
    height = height!!,
    format = when (type) {
      "HERO_BANNER" -> "global_hero_banner"
      "STICKY_FOOTER" -> "global_sticky_footer"
      else -> type ?: "unknown"
    }
  )
