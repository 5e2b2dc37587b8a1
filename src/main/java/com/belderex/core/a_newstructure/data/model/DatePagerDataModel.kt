/*
 * Carries date pager settings that Gson reads from JSON, and @Parcelize lets the object travel in
 * a Bundle or Intent.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All three fields are nullable, so a JSON key that is absent arrives as null.
 */
@Parcelize
data class DatePagerDataModel (
    @SerializedName("range_future") val rangeFuture: Int?,
    @SerializedName("range_past") val rangePast: Int?,
    @SerializedName("show_calendar") val showCalendar: Boolean?,
) : Parcelable
