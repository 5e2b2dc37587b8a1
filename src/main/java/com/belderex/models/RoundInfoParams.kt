package com.belderex.models

import com.belderex.models.coredata.CoreDataParams

/**
 * A competition's round (its current one, or [roundNumber]) and the core data parameters sent with
 * the request.
 */
data class RoundInfoParams(
    val competitionId: Int,
    val roundNumber: Int,
    val coreDataParams: CoreDataParams
)
