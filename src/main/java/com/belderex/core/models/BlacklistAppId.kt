/*
 * Holds optional per-platform app identifiers from JSON. Both default to null, and the class is
 * Parcelable.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlacklistAppId(
	@SerializedName("ios") val ios: String? = null,
	@SerializedName("android") val android: String? = null
) : Parcelable
