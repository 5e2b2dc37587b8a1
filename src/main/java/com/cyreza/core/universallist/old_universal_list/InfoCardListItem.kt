/*
 * Deprecated parcelable list item that shows its text in an InfoCard.
 */
package com.cyreza.core.universallist.old_universal_list

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.components.InfoCard
import kotlinx.parcelize.Parcelize

@Deprecated(message = "")
@Parcelize
 data class InfoCardListItem(
  val text: String
) : UniversalListItem(), Parcelable {
  /**
   * The raw text is the key, so equal texts give equal keys.
   */
  override fun uniqueKey(): String = text
  @Composable
  override fun ListComposable() {
    InfoCard(text)
  }
}
