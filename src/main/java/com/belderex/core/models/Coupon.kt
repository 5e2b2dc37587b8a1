/*
 * Coupon validity, title, message and adfree_until Long, read from JSON.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class Coupon(
	val valid: Boolean,
	val title: String,
	val message: String,
	@SerializedName("adfree_until") val adFreeUntil: Long
)
