package com.cyreza.core.universallist.ui.model

/** Intent to open the leagues screen. */
class OpenLeaguesScreen : UniversalListIntent
