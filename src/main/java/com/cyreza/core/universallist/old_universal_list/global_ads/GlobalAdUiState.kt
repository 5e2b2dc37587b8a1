/*
 * An ad slot is either empty (NoAd) or holds everything needed to render its HTML.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

sealed class GlobalAdUiState {
  data object NoAd : GlobalAdUiState()

  data class Ad(
    val id: Int,
    val html: String,
    val backgroundColorLight: String,
    val backgroundColorDark: String,
    val width: Int,
    val height: Int,
    val format: String,
  ) : GlobalAdUiState()
}
