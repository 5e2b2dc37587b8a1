package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

/**
 * Singleton intent without payload: the go-to-today button was pressed.
 */
data object GoToTodayBtn : UniversalListIntent
