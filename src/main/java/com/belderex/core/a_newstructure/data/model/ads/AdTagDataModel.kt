/*
 * Holds one ad tag that Gson reads from the JSON keys ad_reference, id and script; a missing key
 * leaves its field null.
 */
package com.belderex.core.a_newstructure.data.model.ads

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdTagDataModel(
    @SerializedName("ad_reference") val adReference: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("script") val script: String? = null
) : Parcelable
