/*
 * List intent carrying a nullable first visible item and a mutable item list; mutating that list
 * after creation changes this intent's equality and hash.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class FirstVisibleItemChanged(
    val item: UniversalListUIModel?,
    val listItems: MutableList<UniversalListUIModel>
) : UniversalListIntent
