/*
 * Groups competitions under one name, with an id, a flag code, a shortcut and defaultFor strings.
 */
package com.belderex.core

import com.belderex.core.models.coredata.Competition

data class CompetitionGroup(
    val name: String,
    val competitions: List<Competition>,
    val defaultFor: List<String>,
    val id: Int,
    val flagCode: String,
    val shortcut: String,
)
