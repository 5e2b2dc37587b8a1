/*
 * Holds the current theme in a state flow and keeps theme choices in SharedPreferences. On
 * construction it loads the stored theme, then reloads it each time the premium state flow emits,
 * so a user who is not premium gets a no-argument Theme. saveTheme writes the team identity.
 * Colors reach the flow through applyUserTheme and are stored only when saveColors runs after that
 * emit. The getters read preferences directly, so they show the last saved values, not the flow.
 */
package com.belderex.core.repositories

import android.content.SharedPreferences
import com.belderex.core.NotificationService
import com.belderex.core.RemoteConfigService
import com.belderex.core.models.Theme
import com.belderex.core.premium.PremiumManager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class ThemeRepository(
    private val sharedPrefs: SharedPreferences,
    private val firebase: RemoteConfigService,
    private val premiumManager: PremiumManager,
    private val notificationService: NotificationService,
    private val scope: CoroutineScope
) {
    private val themeState: MutableStateFlow<Theme?> = MutableStateFlow(null)

    val theme: StateFlow<Theme?>
        get() = themeState.asStateFlow()

    /**
     * Returns -1 until saveTheme has stored a competition id.
     */
    val competitionId: Int
        get() = sharedPrefs.getInt("theme_competition_id", -1)

    val teamGuid: String
        get() = sharedPrefs.getString("theme_team_guid", "") ?: ""

    val teamId: Int
        get() = sharedPrefs.getInt("theme_team_id", -1)

    val teamName: String
        get() = sharedPrefs.getString("theme_team_name", "") ?: ""

    fun getNotificationService(): NotificationService = notificationService

    val preferences: SharedPreferences
        get() = sharedPrefs

    /**
     * True only when a team id other than -1 and a non-blank guid and name are saved. For example,
     * id 5 with an empty name gives false.
     */
    val hasTeam: Boolean
        get() = teamId != -1 && teamGuid.isNotBlank() && teamName.isNotBlank() && teamName.isNotBlank()

    init {
        // Loads once before the collector starts, so the flow holds a theme right after
        // construction.
        reloadTheme()
        // Reload the stored theme whenever the premium state changes.
        scope.launch {
            premiumManager.premiumStateFlow.collect {
                reloadTheme()
            }
        }
    }

    fun setTheme(theme: Theme) {
        // The competition id is not carried over; it falls back to its default.
        themeState.value = Theme(
            teamId = theme.teamId,
            teamGuid = theme.teamGuid,
            teamName = theme.teamName,
            primaryColor = theme.primaryColor,
            secondaryColor = theme.secondaryColor
        )
    }

    /**
     * A zero argument keeps the stored color: primaryColor 0 reads theme_primary_color, while any
     * other value is used as given. Nothing happens while the flow holds null.
     */
    fun applyUserTheme(primaryColor: Int, secondaryColor: Int) {
        val currentTheme = themeState.value ?: return
        scope.launch {
            themeState.emit(
                currentTheme.copy(
                    primaryColor = if (primaryColor == 0) preferences.getInt("theme_primary_color", 0) else primaryColor,
                    secondaryColor = if (secondaryColor == 0) preferences.getInt("theme_secondary_color", 0) else secondaryColor
                )
            )
        }
    }

    fun reloadTheme() {
        // Only premium users get the stored team and colors. Otherwise the flow is reset to a
        // no-argument Theme.
        themeState.value = if (premiumManager.isPremium) {
            Theme(
                teamId = sharedPrefs.getInt("theme_team_id", -1),
                teamGuid = sharedPrefs.getString("theme_team_guid", "") ?: "",
                teamName = sharedPrefs.getString("theme_team_name", "") ?: "",
                primaryColor = sharedPrefs.getInt("theme_primary_color", 0),
                secondaryColor = sharedPrefs.getInt("theme_secondary_color", 0)
            )
        } else {
            Theme()
        }
    }

    /**
     * Colors are not written here. theme_show_team becomes true exactly when the team id is not
     * -1.
     */
    fun saveTheme(theme: Theme) {
        sharedPrefs.edit()
            .putInt("theme_team_id", theme.teamId)
            .putInt("theme_competition_id", theme.competitionId)
            .putString("theme_team_guid", theme.teamGuid)
            .putString("theme_team_name", theme.teamName)
            .putBoolean("theme_show_team", theme.teamId != -1)
            .apply()
    }

    fun saveColors() {
        val currentTheme = themeState.value ?: return
        sharedPrefs.edit()
            .putInt("theme_primary_color", currentTheme.primaryColor)
            .putInt("theme_secondary_color", currentTheme.secondaryColor)
            .apply()
    }

    /**
     * The flag is written first, and the notification sync is then launched in the shared scope.
     */
    fun setShowFavoriteTeam(showTeam: Boolean) {
        sharedPrefs.edit()?.putBoolean("theme_show_team", showTeam)?.apply()
        scope.launch {
            getNotificationService().syncSettings("changed_settings", "seasonal", "general")
        }
    }

    val isShowTeam: Boolean
        get() = sharedPrefs.getBoolean("theme_show_team", false)

    companion object {
        private enum class ThemeType(private val id: Int) {
            CyreZa(0),
            Team(1),
            User(2)
        }
    }
}
