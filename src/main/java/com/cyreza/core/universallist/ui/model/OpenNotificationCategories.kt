package com.cyreza.core.universallist.ui.model

/** Intent to open the notification categories settings. */
class OpenNotificationCategories : UniversalListIntent
