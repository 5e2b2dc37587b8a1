/*
 * An intent carrying expandKey, uid and isExpanded; equality and copy() cover all three fields.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class ToggleShowAllAssociations(
    val expandKey: String,
    val uid: String,
    val isExpanded: Boolean
) : UniversalListIntent
