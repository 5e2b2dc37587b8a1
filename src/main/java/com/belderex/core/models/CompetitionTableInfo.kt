/*
 * Parses a competition table payload: refresh time plus table rows under "data".
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

class CompetitionTableInfo(
    @SerializedName("refresh_time")
    val refreshTime: Long,

    @SerializedName("data")
    val competitionData: List<TableData>
)
