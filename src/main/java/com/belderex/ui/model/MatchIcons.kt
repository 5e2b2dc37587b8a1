package com.belderex.ui.model

import kotlinx.serialization.Serializable

/**
 * The two team icons of a widget match as PNG bytes, kept in the widget state so the widget draws
 * them without a network call.
 */
@Serializable
data class MatchIcons(
    val homeIcon: ByteArray,
    val awayIcon: ByteArray,
) {
    val home: ByteArray get() = homeIcon
    val away: ByteArray get() = awayIcon

    override fun equals(other: Any?): Boolean =
        other is MatchIcons && homeIcon.contentEquals(other.homeIcon) && awayIcon.contentEquals(other.awayIcon)

    override fun hashCode(): Int = 31 * homeIcon.contentHashCode() + awayIcon.contentHashCode()
}
