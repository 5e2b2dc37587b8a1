package com.cyreza.core.universallist.ui.model

/**
 * Singleton intent with no fields; every reference is the same instance.
 */
data object OnShowingHeroBanner : UniversalListIntent
