package com.cyreza.core.universallist.ui.model

/** Intent to open the rounds picker; origin is recorded for analytics first. */
class OpenRoundsPicker(val origin: String) : UniversalListIntent
