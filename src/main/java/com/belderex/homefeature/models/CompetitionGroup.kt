/*
 * Data class pairing a named list of competitions with its id, flag code, shortcut and defaultFor
 * list.
 */
package com.belderex.homefeature.models

import com.belderex.models.coredata.Competition

data class CompetitionGroup(
    val name: String,
    val competitions: List<Competition>,
    val defaultFor: List<String>,
    val id: Int,
    val flagCode: String,
    val shortcut: String
)
