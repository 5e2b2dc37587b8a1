/*
 * Carries an info message with an optional title, drawable id and call-to-action label. Gson skips
 * ctaOnClick because it is transient.
 */
package com.belderex.core.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Deprecated("")
data class Info (
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("img")
    @DrawableRes
    val img: Int? = null,
    @SerializedName("cta_button")
    val ctaButton: String? = null,
    @SerializedName("text")
    val text: String,
    @Transient
    val ctaOnClick: (() -> Unit)? = null
) : Parcelable
