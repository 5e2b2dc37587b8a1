/*
 * Holds one identifier per platform, read from the ios and android JSON keys.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either value stays null when its key is absent.
 */
@Parcelize
data class BlacklistAppIdDataModel(
    @SerializedName("ios")
    val ios: String? = null,
    @SerializedName("android")
    val android: String? = null,
):Parcelable
