/*
 * List intent carrying a header section uid with an expanded flag.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class ToggleHeaderSection(
    val uid: String,
    val isExpanded: Boolean
) : UniversalListIntent
