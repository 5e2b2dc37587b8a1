/*
 * Gson-mapped coupon result: validity, title and message, and the JSON adfree_until value.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class Coupon constructor(val valid: Boolean,
                              val title: String,
                              val message: String,
@SerializedName("adfree_until")
                              val adFreeUntil: Long)
