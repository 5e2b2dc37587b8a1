/*
 * Names a team for display; its uuid and id stay private.
 */
package com.cyreza.core.team.ui.model

data class TeamUiModel(
    private val uuid: String,
    private val id: String,
    val name: String,
)
