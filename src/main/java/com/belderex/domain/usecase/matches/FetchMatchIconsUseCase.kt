/*
 * Fetches the home and away team icons for a match through the remote repository and packs their
 * PNG bytes into MatchIcons.
 */
package com.belderex.domain.usecase.matches

import android.content.Context
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.data.match.RemoteMatchWidgetRepository
import com.belderex.ui.composables.toPngBytes
import com.belderex.ui.model.MatchIcons

class FetchMatchIconsUseCase(
    private val repository: RemoteMatchWidgetRepository
) {
    suspend fun fetchMatchIcons(matchResponse: UniversalDataResponse?, context: Context): MatchIcons {
        // The two icons are requested one after another, and whenever a team id cannot be read
        // from the first data entry, -1 is passed as the team id.
        val homeIcon = repository.fetchIcon(
            RemoteMatchWidgetRepository.IconType.TEAM_ICON,
            teamId = matchResponse?.data?.firstOrNull()?.match?.homeTeamId ?: -1,
            context = context
        ).toPngBytes()

        val awayIcon = repository.fetchIcon(
            RemoteMatchWidgetRepository.IconType.TEAM_ICON,
            teamId = matchResponse?.data?.firstOrNull()?.match?.awayTeamId ?: -1,
            context = context
        ).toPngBytes()

        return MatchIcons(homeIcon = homeIcon, awayIcon = awayIcon)
    }
}
