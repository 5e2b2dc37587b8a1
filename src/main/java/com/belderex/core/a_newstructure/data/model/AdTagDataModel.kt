/*
 * Ad tag fields decoded by Gson (reference, id, script), all nullable, and parcelable so they can
 * travel inside the ad integration model.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdTagDataModel(
    @SerializedName("ad_reference")
    val adReference: String?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("script")
    val script: String?
): Parcelable
