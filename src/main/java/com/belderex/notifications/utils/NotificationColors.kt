package com.belderex.notifications.utils

import android.graphics.Color
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationCompat

/**
 * The environment colour of a push as the accent colour of its system notification. A blank or
 * unparseable string keeps the system's default colour.
 */
fun String.toNotificationColor(): Int {
    if (isBlank()) return NotificationCompat.COLOR_DEFAULT
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        NotificationCompat.COLOR_DEFAULT
    }
}

/**
 * Caps the width of a team name under its icon in the in-app match banner, so a long name does not
 * run into the score box. Large font scales on phones get a little more room.
 */
fun Modifier.teamNameSize(fontScale: Float, isTablet: Boolean): Modifier {
    val maxWidth = when {
        isTablet -> 140.dp
        fontScale > 1.3f -> 110.dp
        else -> 96.dp
    }
    return this.widthIn(max = maxWidth)
}
