/*
 * Pairs CoreDataParams with one push group id as a single value.
 */
package com.belderex.models

import com.belderex.models.coredata.CoreDataParams

data class PushGroupInfoParams (
    val coreDataParams: CoreDataParams,
    val pushGroupId: Int
)
