/*
 * Maps a domain substitution to its UI state by copying forPlayerName, minute, status and
 * shirtNumber without any change.
 */
package com.cyreza.core.match.ui.model.lineup

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

fun UniversalDomainModel.GameSubstitution.toGameSubstitutionUiState(): GameSubstitutionUiState =
    GameSubstitutionUiState(
        forPlayerName = forPlayerName,
        minute = minute,
        status = status,
        shirtNumber = shirtNumber,
    )
