package com.cyreza.core.universallist.ui.model

/**
 * Payload-free singleton intent; as a data object it prints its name.
 */
data object OnResume : UniversalListIntent
