package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

/**
 * Singleton intent without payload: a favourite competition chip in the carousel was pressed.
 */
data object OnFavoriteCompetitionChipClicked : UniversalListIntent
