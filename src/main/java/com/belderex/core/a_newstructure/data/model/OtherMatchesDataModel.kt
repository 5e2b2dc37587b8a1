/*
 * Parcelable Gson model holding the show_more_button_after integer, null when the key is absent.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherMatchesDataModel(
    @SerializedName("show_more_button_after")
    val showMoreButtonAfter: Int?
) : Parcelable
