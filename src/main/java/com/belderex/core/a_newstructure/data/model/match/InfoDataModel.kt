/*
 * Describes one parcelable info card read by Gson, with a title, drawable resource, button label
 * and text; Gson skips the transient click callback, so only code can set it.
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoDataModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("img")
    @DrawableRes
    val img: Int? = null,
    @SerializedName("cta_button")
    val ctaButton: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @Transient
    val ctaOnClick: (() -> Unit)? = null
) : Parcelable
