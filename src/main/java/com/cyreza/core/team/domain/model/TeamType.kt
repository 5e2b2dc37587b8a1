package com.cyreza.core.team.domain.model

/** Kind of team: the gender wins over the age group read from the team key. */
enum class TeamType {
    MALE,
    FEMALE,
    UNDER21,
    UNDER20,
}
