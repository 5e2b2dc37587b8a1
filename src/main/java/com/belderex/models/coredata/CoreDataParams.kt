/*
 * Holds the country, device type, language and version values, and turns them into a string map
 * sorted by key. addAndSort merges more entries into such a map.
 */
package com.belderex.models.coredata

import com.belderex.core.base.util.Utils
import com.google.gson.annotations.SerializedName

data class CoreDataParams(val country:String,
                          @SerializedName("device_type") val deviceType:Int,
                          val language:String,
                          @SerializedName("version_code")val versionCode:Long,
                          @SerializedName("version_name") val versionName:String = Utils.getVersionName()) {
    override fun equals(other: Any?): Boolean {
        return other is CoreDataParams && country == other.country && deviceType == other.deviceType &&
                language == other.language && versionCode == other.versionCode && versionName == other.versionName
    }

    /**
     * Combines the five field hashes with the usual 31 multiplier, in the same field order that
     * equals compares them.
     */
    override fun hashCode(): Int {
        return (((country.hashCode() * 31 + deviceType) * 31 + language.hashCode()) * 31 + versionCode.hashCode()) *
                31 + versionName.hashCode()
    }

    /**
     * Country is lowercased, so "US" becomes "us". The keys come out in the order country,
     * device_type, language, version_code, version_name.
     */
    fun toMap() : Map<String,String>{
        return mapOf("country" to country.lowercase(),
            "device_type" to deviceType.toString(),
            "language" to language,
            "version_code" to versionCode.toString(),
            "version_name" to versionName).toSortedMap()
    }
}

fun Map<String, String>.addAndSort(other: Map<String, String>): Map<String, String> {
    // On a duplicate key, the value from other replaces this map's value.
    val newParams = this + other
    return newParams.toSortedMap() // alphabetically sorted
}
