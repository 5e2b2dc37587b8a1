/*
 * Holds one table block of a given type, with optional rows, legend, punishments, odds and info;
 * only odds is read from a differently named JSON key. It is a plain class, so equals and hashCode
 * are written by hand over all six properties.
 */
package com.belderex.core.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class TableData(
    val type : String,
    var table : List<TableTeam?>? = null,
    var legend : List<LegendDetail?>? = null,
    var punishments : List<PunishmentDetail?>? = null,
    @SerializedName("odds_e2")
    var odds : Odds? = null,
    var info: InfoType? = null

) {
    override fun equals(other: Any?): Boolean {
        // odds is compared with Odds.equals, so two tables whose ads differ only in lastTry still
        // compare equal.
        return other is TableData && type == other.type && table == other.table &&
            legend == other.legend && punishments == other.punishments &&
            info == other.info && odds == other.odds
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals checks them, multiplying by 31 before each
        // step and counting a null as 0. All properties except type are var, so the hash changes
        // whenever one of them is reassigned.
        var result = type.hashCode()
        result = 31 * result + (table?.hashCode() ?: 0)
        result = 31 * result + (legend?.hashCode() ?: 0)
        result = 31 * result + (punishments?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (odds?.hashCode() ?: 0)
        return result
    }
}
