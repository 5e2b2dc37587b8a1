package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

/**
 * Singleton intent without payload: move the date pager on to the next day.
 */
data object OnNextDayBtnClicked : UniversalListIntent
