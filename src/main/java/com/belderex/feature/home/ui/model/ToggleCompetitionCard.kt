/*
 * Carries cardKey plus the isExpanded flag, and its generated equals checks both values.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class ToggleCompetitionCard(val cardKey: String, val isExpanded: Boolean) : UniversalListIntent
