package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

/**
 * Singleton intent without payload: the live filter in the app bar was switched.
 */
data object LiveToggled : UniversalListIntent
