/*
 * Captures the device's country, type, language and app version as a Parcelable snapshot mapped to
 * snake_case JSON keys.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.belderex.core.models.coredata.DeviceStateDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each default reads DeviceStateDataModel when the constructor runs, so an instance built without
 * arguments keeps the values current then and does not follow later changes there.
 */
@Parcelize
data class DeviceStateEntity(
    @SerializedName("country")
    val country: String = DeviceStateDataModel.country,
    @SerializedName("device_type")
    val deviceType: String = DeviceStateDataModel.deviceType,
    @SerializedName("language")
    val language: String = DeviceStateDataModel.language,
    @SerializedName("version_code")
    val versionCode: String = DeviceStateDataModel.versionCode,
    @SerializedName("version_name")
    val versionName: String = DeviceStateDataModel.versionName,
    ) : Parcelable
