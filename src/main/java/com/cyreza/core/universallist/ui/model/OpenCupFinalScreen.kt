package com.cyreza.core.universallist.ui.model

/** Intent to open the cup final rounds, starting at the given round. */
class OpenCupFinalScreen(
    val roundOrder: Int,
    val roundName: String,
    val screenName: String,
) : UniversalListIntent {
    /** Analytics origin: the screen the intent was sent from. */
    val origin: String get() = screenName
}
