package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

/**
 * Singleton intent without payload: the vertical-video flame icon was pressed.
 */
data object OnVerticalVideoFlameClicked : UniversalListIntent
