/*
 * Exposes the current locale, device type and app version as companion values and compares them
 * with a stored DeviceStateEntity. Each getter is recomputed on every access, so a locale change
 * is seen at once. Instances hold no state, so current simply returns a fresh object.
 */
package com.belderex.core.models.coredata

import com.belderex.core.a_newstructure.data.model.DeviceStateEntity
import java.util.Locale

class DeviceStateDataModel {

    companion object {

        val current: DeviceStateDataModel
            get() = DeviceStateDataModel()

        val country
            get() = Locale.getDefault().country.lowercase(Locale.ROOT)

        val language
            get() = Locale.getDefault().language.lowercase(Locale.ROOT)

        val versionCode
            get() = "202506262".lowercase(Locale.ROOT)

        val versionName
            get() = "7.2.5".lowercase(Locale.ROOT)

        val deviceType
            get() = "1".lowercase(Locale.ROOT)
    }

    override fun toString(): String
        = """country: $country, deviceType: $deviceType, language: $language, versionCode: $versionCode, versionName: $versionName"""

}

/**
 * True only when all five values equal the entity's values; a null entity gives false. The
 * receiver instance itself is never read.
 */
fun DeviceStateDataModel.isEqual(deviceStateEntity: DeviceStateEntity?) =
    DeviceStateDataModel.country == deviceStateEntity?.country
            && DeviceStateDataModel.deviceType == deviceStateEntity?.deviceType
            && DeviceStateDataModel.language == deviceStateEntity?.language
            && DeviceStateDataModel.versionCode == deviceStateEntity?.versionCode
            && DeviceStateDataModel.versionName == deviceStateEntity?.versionName
