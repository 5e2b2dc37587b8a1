package com.belderex.core.a_newstructure.data.model.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/*
* Data Model for DatePager
* */
@Parcelize
data class DatePagerDataModel(
    @SerializedName("range_future") val rangeFuture: Int? = null,
    @SerializedName("range_past") val rangePast: Int? = null,
    @SerializedName("show_calendar") val showCalendar: Boolean? = null
) : Parcelable
