package com.cyreza.core.universallist.old_universal_list

import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.components.infoCard
import kotlinx.parcelize.Parcelize

@Deprecated(message = "")
@Parcelize
 data class InfoCardListItem(
  val text: String
) : UniversalListItem() {
  /**
   * The key is the text itself, so cards with identical text collide.
   */
  override fun getUniqueKey(): String = text
  @Composable
  override fun ListComposable() {
    infoCard(text)
  }
}
