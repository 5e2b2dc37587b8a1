/*
 * List intent with expand key and flag; uid is private, so only equality, copy and toString see
 * it.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class ToggleShowAllAssociations(
    val expandKey: String,
    private val uid: String,
    val isExpanded: Boolean
) : UniversalListIntent
