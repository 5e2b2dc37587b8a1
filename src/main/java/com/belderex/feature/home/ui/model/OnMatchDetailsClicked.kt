/*
 * A singleton intent with no fields, sent through the UniversalListIntent callback as a bare
 * signal.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data object OnMatchDetailsClicked: UniversalListIntent
