/*
 * Intent carrying the list entry now first visible, which may be null, along with the full item
 * list it came from.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class FirstVisibleItemChanged(
    val item: UniversalListUIModel?,
    val listItems: List<UniversalListUIModel>
) : UniversalListIntent
