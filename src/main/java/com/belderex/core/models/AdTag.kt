/*
 * Carries an optional script and ad reference that Gson reads from JSON, and is Parcelable so it
 * can pass between Android components.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdTag(
    @SerializedName("script") val script: String? = null,
    @SerializedName("ad_reference") val adReference: String? = null
) : Parcelable
