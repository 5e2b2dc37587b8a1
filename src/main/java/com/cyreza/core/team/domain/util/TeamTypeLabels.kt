package com.cyreza.core.team.domain.util

import com.cyreza.core.team.domain.model.TeamType

/** Short label of the team type as shown after the team name; empty for men's teams. */
fun TeamType.toTypeLabel(): String = when (this) {
    TeamType.MALE -> ""
    TeamType.FEMALE -> "Frauen"
    TeamType.UNDER21 -> "U21"
    TeamType.UNDER20 -> "U20"
}

/** The team name without its type label, e.g. "Deutschland U21" gives "Deutschland". */
fun String.toDisplayName(type: TeamType): String {
    val label = type.toTypeLabel()
    if (label.isEmpty()) return this
    return replace(label, "", ignoreCase = true).replace(Regex("\\s+"), " ").trim()
}
