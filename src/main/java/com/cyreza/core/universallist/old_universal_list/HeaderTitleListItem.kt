/*
 * Parcelable list item that renders its title with HeaderTitle.
 */
package com.cyreza.core.universallist.old_universal_list

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderTitleListItem(
  val title: String
) : UniversalListItem(), Parcelable {
  /**
   * Headers with identical titles produce identical keys.
   */
  override fun uniqueKey(): String = "header_title_$title"

  @Composable
  override fun ListComposable() {
    HeaderTitle(
      title = title
    )
  }
}
