package com.cyreza.core.universallist.ui.model

/**
 * Singleton intent without data; data object supplies equals, hashCode and toString.
 */
data object OpenFavoriteTeamScreen : UniversalListIntent
