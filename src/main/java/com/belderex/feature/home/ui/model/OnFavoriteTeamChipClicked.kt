package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent

/**
 * Singleton intent without payload: the favourite team chip in the carousel was pressed.
 */
data object OnFavoriteTeamChipClicked : UniversalListIntent
