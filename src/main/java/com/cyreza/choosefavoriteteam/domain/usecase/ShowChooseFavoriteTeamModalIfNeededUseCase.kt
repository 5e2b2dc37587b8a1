/*
 * Decides in a launched coroutine whether to open the choose-favorite-team screen. It stops at
 * once if a favorite team is already emitted. Otherwise it reads a JSON rule from remote config,
 * using the default config when parsing fails or returns null, and reads three values from
 * SharedPreferences. The screen opens only if the first-start rule, the show limit and the
 * interval since the last show all allow it. Each time it opens, today's time is saved and the
 * show count goes up by one.
 */
package com.cyreza.choosefavoriteteam.domain.usecase

import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.core.RemoteConfigService
import com.belderex.core.manager.UIManager
import com.belderex.core.util.addMonths
import com.belderex.core.util.addDays
import com.belderex.core.util.addWeeks
import com.google.gson.Gson
import com.cyreza.choosefavoriteteam.ui.model.Frequency
import com.cyreza.choosefavoriteteam.ui.model.ShowFavoriteTeamModalConfig
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@Singleton
class ShowChooseFavoriteTeamModalIfNeededUseCase(
    private val scope: CoroutineScope,
    private val getFavoriteTeamUseCase: GetFavoriteTeamUseCase,
    private val remoteConfigService: RemoteConfigService,
    private val sharedPrefs: SharedPreferences,
    private val uiManager: UIManager,
) {
    fun showModalIfNeeded() {
        scope.launch {
            if (getFavoriteTeamUseCase().firstOrNull() != null) {
                return@launch
            }
            // Seconds since the epoch, the same unit that is stored as the last-shown date.
            val today = System.currentTimeMillis() / 1000
            val config = remoteConfigService.getString("show_favorite_team_modal", "")
            val configObject = runCatching {
                Gson().fromJson(config, ShowFavoriteTeamModalConfig::class.java)
            }.getOrNull() ?: ShowFavoriteTeamModalConfig()
            val firstStart = sharedPrefs.getBoolean("PREF_FIRST_START", true)
            // With no stored date this falls back to today, so the interval check below is
            // skipped.
            val lastShowDate = sharedPrefs.getLong("favorite_team_last_shown_date", today)
            val timesShown = sharedPrefs.getInt("favorite_team_times_shown", 0)

            if (!configObject.showOnFirstAppStart && firstStart) {
                return@launch
            }

            if (timesShown >= configObject.limit) {
                return@launch
            }

            // For DAY with value 3, a show on day 10 gives a futureDate of day 13, which blocks
            // days 11 and 12. Any other frequency keeps today, which passes.
            var futureDate = today
            if (today != lastShowDate) {
                when (configObject.frequency) {
                    Frequency.DAY -> futureDate = lastShowDate.addDays(configObject.value)
                    Frequency.WEEK -> futureDate = lastShowDate.addWeeks(configObject.value)
                    Frequency.MONTH -> futureDate = lastShowDate.addMonths(configObject.value)

                    else -> {}
                }
            }

            if (futureDate > today) {
                return@launch
            }
            uiManager.navigate("choose_favorite_team")
            // This runs only after navigate, so the count tracks screens actually requested.
            sharedPrefs.edit {
                putLong("favorite_team_last_shown_date", today)
                putInt("favorite_team_times_shown", timesShown + 1)
            }
        }
    }
}
