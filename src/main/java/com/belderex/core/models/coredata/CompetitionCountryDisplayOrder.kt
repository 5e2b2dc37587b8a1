/*
 * Pairs a country name, read from the JSON key "name", with the competition's display order there.
 */
package com.belderex.core.models.coredata

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionCountryDisplayOrder(
    @SerializedName("name")
    val country: String,
    @SerializedName("display_order")
    val displayOrder: Int
) : Parcelable
