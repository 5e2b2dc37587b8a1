/*
 * Carries a single push group id as a parameter object.
 */
package com.belderex.core.models

data class PushGroupInfoParams(
    val pushGroupId: Int
)
