/*
 * Describes one ad slot that Gson parses and that can be passed between Android components as a
 * Parcelable through Parcelize-generated code. lastTry is the only mutable property and the only
 * one without a default. Because equals and hashCode ignore it, updating it in place leaves
 * equality and the hash unchanged.
 */
package com.belderex.core.models

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class Odds(
    @SerializedName("text_html")
    val html: String? = null,
    @SerializedName("unit_android")
    val unit: Long? = null,
    @SerializedName("ad_key_android")
    val adKey: String? = null,
    @SerializedName("ad_tag")
    val adTag: String? = null,
    @SerializedName("timestamp_last_try")
    var lastTry: Long,
    @SerializedName("has_shadow")
    val hasShadow: Boolean? = null,

    ): Parcelable {

    // Equality only considers the ad content, not lastTry or hasShadow.
    override fun equals(other: Any?): Boolean {
        return other is Odds && adTag == other.adTag && html == other.html &&
            unit == other.unit && adKey == other.adKey
    }

    override fun hashCode(): Int {
        // Hashes the same four properties that equals compares, as a list, so a null entry is
        // allowed. Two Odds that differ only in lastTry or hasShadow get the same hash.
        return listOf(adTag, html, unit, adKey).hashCode()
    }
}
