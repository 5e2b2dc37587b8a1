package com.cyreza.core.universallist.ui.model

/** User did something on the UI and the event needs to be handled somewhere. */
interface UniversalListIntent
