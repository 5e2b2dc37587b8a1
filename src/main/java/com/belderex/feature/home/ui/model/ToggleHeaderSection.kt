/*
 * An intent that pairs a section uid with isExpanded, and both fields drive equality.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class ToggleHeaderSection(val uid: String, val isExpanded: Boolean) : UniversalListIntent
