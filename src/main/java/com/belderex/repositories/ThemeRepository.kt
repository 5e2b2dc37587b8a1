/*
 * Keeps the app's current theme in a LiveData and stores it as a type id, four colors and team
 * fields in a private SharedPreferences file. onInit must run first: until it opens the
 * preferences, every read falls back to defaults and every write is skipped. setTheme writes a
 * theme and then rebuilds the LiveData value by reading the preferences back, so observers added
 * through applyThemeToActivity redraw their activities. reloadTheme forces the resource-built
 * default theme when premiumService reports no active subscription.
 */
package com.belderex.repositories

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.AppModule
import com.belderex.R
import com.belderex.core.ApplicationModule
import com.belderex.core.util.ui.applyTheme
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.core.util.ui.getStatusBarColor
import com.belderex.models.TeamTheme
import com.belderex.models.Theme
import com.belderex.models.CyreZaTheme
import com.belderex.models.UserTheme
import com.google.gson.Gson
import io.reactivex.Completable

class ThemeRepository: ApplicationModule() {

    /**
     * Null until onInit, and every access uses ?. with a default, so calls made earlier quietly
     * read defaults and write nothing.
     */
    private var sharedPrefs: SharedPreferences? = null

    /**
     * Has no value until onInit, so applyCurrentTheme, applyThemeToMenu and refreshTheme return
     * without effect before then.
     */
    private val theme = MutableLiveData<Theme>()
    /**
     * Starts as an empty list, and no method of this class assigns it.
     */
    private val teamThemes = MutableLiveData<List<TeamTheme>>(emptyList())

    override fun onInit(application: Application): Completable {
        sharedPrefs = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
        // The application is passed as context, so a stored default-type theme is rebuilt from
        // color resources, not from the stored colors.
        theme.value = getLocalTheme(application)
        return Completable.complete()
    }

    /**
     * Without a context, the default theme cannot be built from resources, so a CyreZaTheme from
     * the stored colors is returned instead.
     */
    private fun getLocalTheme(context: Context? = null): Theme {
        // A missing key or missing preferences gives id 0, so a fresh install takes the
        // default-theme branch.
        val themeType = sharedPrefs?.getInt(PREF_KEY_THEME_TYPE, ThemeType.CyreZa.id) ?: ThemeType.CyreZa.id

        // Unset colors read as 0, and the IntArray is destructured through its component1 to
        // component4.
        var (primaryColor, secondaryColor, appBarColor, accentColor) = intArrayOf(
            sharedPrefs?.getInt(PREF_KEY_THEME_PRIMARY_COLOR, 0) ?: 0,
            sharedPrefs?.getInt(PREF_KEY_THEME_SECONDARY_COLOR, 0) ?: 0,
            sharedPrefs?.getInt(PREF_KEY_THEME_APP_BAR_COLOR, 0) ?: 0,
            sharedPrefs?.getInt(PREF_KEY_THEME_ACCENT_COLOR, 0) ?: 0
        )

        // An accent of 0 counts as unset; for example, stored accent 0 with secondary 0xFF00FF00
        // gives accent 0xFF00FF00.
        accentColor = if (accentColor != 0) accentColor else secondaryColor

        // Id 1 builds a team theme and id 2 a user theme; any other stored id falls through to the
        // default theme.
        return if (themeType == ThemeType.Team.id) {
            val teamId = sharedPrefs?.getInt(PREF_KEY_THEME_TEAM_ID, -1) ?: -1
            val teamGuid = sharedPrefs?.getString(PREF_KEY_THEME_TEAM_GUID, "") ?: ""
            val teamName = sharedPrefs?.getString(PREF_KEY_THEME_TEAM_NAME, "") ?: ""
            TeamTheme(teamId, teamGuid, teamName, primaryColor, secondaryColor, appBarColor, accentColor)

        } else if (themeType == ThemeType.User.id) {
            return UserTheme(primaryColor, secondaryColor, appBarColor, accentColor)

        } else {
            // With a context, the stored colors are ignored in favour of resources; without one,
            // they are wrapped with the png launcher icon.
            context?.let { createDefaultTheme(it) } ?: CyreZaTheme(
                R.drawable.ic_launcher_png, primaryColor, secondaryColor, appBarColor, accentColor
            )
        }
    }

    /**
     * The second color is white or black, picked by contrast against the app bar; for example, a
     * white app bar has contrast 1 with white, below 2.68, so black is used.
     */
    fun createDefaultTheme(context: Context): CyreZaTheme {
        ContextCompat.getColor(context, R.color.app_background)
        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val appBarColor = ContextCompat.getColor(context, R.color.app_bar_color)
        val accentColor = ContextCompat.getColor(context, R.color.colorAccent)
        // white on the app bar if it is readable enough, otherwise black
        return CyreZaTheme(
            R.mipmap.ic_launcher_round,
            primaryColor,
            if (ColorUtils.calculateContrast(Color.WHITE, appBarColor) >= 2.68) Color.WHITE else Color.BLACK,
            appBarColor,
            accentColor
        )
    }

    /**
     * For non-subscribers, a default theme unequal to the current one (by the theme classes'
     * equals) is persisted through setTheme; an equal one is only reassigned, so observers are
     * notified again.
     */
    fun reloadTheme(context: Context) {
        if (!AppModule.premiumService.isActiveSubscription()) {
            val defaultTheme = createDefaultTheme(context)
            if (theme.value != defaultTheme)
                setTheme(defaultTheme)
            else
                theme.value = defaultTheme
        } else {
            // Subscribers get the stored theme, read with a context so a stored default type comes
            // from resources.
            this.theme.value = getLocalTheme(context)
        }
    }

    fun getTheme(): LiveData<Theme> {
        return theme
    }

    fun setTheme(theme: Theme) {
        // Any other Theme subclass throws here, before anything is written.
        val newThemeType = when(theme) {
            is CyreZaTheme -> ThemeType.CyreZa.id
            is TeamTheme -> ThemeType.Team.id
            is UserTheme -> ThemeType.User.id
            else -> throw AssertionError("unknown theme type")
        }

        // When sharedPrefs is null, nothing is written, yet the value is still replaced below by a
        // default theme whose colors are all 0.
        sharedPrefs?.edit()?.apply {
            putInt(PREF_KEY_THEME_TYPE, newThemeType)
            putInt(PREF_KEY_THEME_PRIMARY_COLOR, theme.primaryColor)
            putInt(PREF_KEY_THEME_SECONDARY_COLOR, theme.secondaryColor)
            putInt(PREF_KEY_THEME_APP_BAR_COLOR, theme.appBarColor)
            putInt(PREF_KEY_THEME_ACCENT_COLOR, theme.accentColor)

            // the stored theme is still the previous one here, keep it if it was a user theme
            getLocalTheme().let { localTheme ->
                if (localTheme is UserTheme) {
                    putInt(PREF_KEY_LAST_USER_THEME_TYPE, ThemeType.User.id)
                    putInt(PREF_KEY_LAST_USER_THEME_PRIMARY_COLOR, localTheme.primaryColor)
                    putInt(PREF_KEY_LAST_USER_THEME_SECONDARY_COLOR, localTheme.secondaryColor)
                    putInt(PREF_KEY_LAST_USER_THEME_APP_BAR_COLOR, localTheme.appBarColor)
                    putInt(PREF_KEY_LAST_USER_THEME_ACCENT_COLOR, localTheme.accentColor)
                }
            }

            // Choosing a team theme also turns the show-team flag on.
            if (theme is TeamTheme) {
                putInt(PREF_KEY_THEME_TEAM_ID, theme.teamId)
                putString(PREF_KEY_THEME_TEAM_GUID, theme.teamGuid)
                putString(PREF_KEY_THEME_TEAM_NAME, theme.name)
                putBoolean(PREF_KEY_THEME_SHOW_TEAM, true)
            }

            // A default theme clears the team fields, which makes favoriteTeamAvailable false; a
            // user theme leaves them and the show-team flag untouched.
            if (theme is CyreZaTheme) {
                putInt(PREF_KEY_THEME_TEAM_ID, -1)
                putString(PREF_KEY_THEME_TEAM_GUID, "")
                putString(PREF_KEY_THEME_TEAM_NAME, "")
            }

            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // getLocalTheme call below already sees the new values.
            apply()
        }
        // No context is passed, so a stored default theme comes back as a CyreZaTheme built from
        // the stored colors.
        this.theme.value = getLocalTheme()
    }

    /**
     * These read the team fields that setTheme writes for a TeamTheme; -1 and an empty string mean
     * no team, which is also what they return before onInit.
     */
    fun getFavoriteTeamId(): Int {
        return sharedPrefs?.getInt(PREF_KEY_THEME_TEAM_ID, -1) ?: -1
    }

    fun getFavoriteTeamGuid(): String {
        return sharedPrefs?.getString(PREF_KEY_THEME_TEAM_GUID, "") ?: ""
    }

    fun getFavoriteTeamName(): String {
        return sharedPrefs?.getString(PREF_KEY_THEME_TEAM_NAME, "") ?: ""
    }

    fun showFavoriteTeam(): Boolean {
        return sharedPrefs?.getBoolean(PREF_KEY_THEME_SHOW_TEAM, false) ?: false
    }

    fun setShowFavoriteTeam(show: Boolean) {
        sharedPrefs?.edit()?.putBoolean(PREF_KEY_THEME_SHOW_TEAM, show)?.apply()
        // The sync is started and its subscription is not kept, so this method does not wait for
        // or report the result.
        AppModule.notificationService.syncSettings(null, "changed_settings", "general").subscribe()
    }

    /**
     * True only when the id is not -1 and both guid and name are non-blank.
     */
    fun favoriteTeamAvailable(): Boolean {
        return getFavoriteTeamId() != -1 && getFavoriteTeamGuid().isNotBlank() && getFavoriteTeamName().isNotBlank() && getFavoriteTeamName().isNotBlank()
    }

    fun getTeamThemes(): LiveData<List<TeamTheme>> {
        return teamThemes
    }

    /**
     * The observer is bound to the activity's lifecycle and runs on every theme emission,
     * including the re-emission from refreshTheme; the status bar is recolored only when the app
     * bar is not neutral.
     */
    fun applyThemeToActivity(activity: AppCompatActivity, neutralAppBar: Boolean, vararg views: View) {
        getTheme().observe(activity) { theme ->
            if (!neutralAppBar) {
                activity.window?.statusBarColor = getStatusBarColor(theme)
            }
            applyTheme(theme, activity, sharedPrefs, neutralAppBar, *views)
        }
    }

    /**
     * Applies the current value once, with a non-neutral app bar, and does nothing if no theme is
     * set.
     */
    fun applyCurrentTheme(context: Context, vararg views: View) {
        getTheme().value?.let { applyTheme(it, context, sharedPrefs, false, *views) }
    }

    fun applyThemeToMenu(context: Context, menu: Menu, invertAppBar: Boolean) {
        val theme = getTheme().value ?: return
        val itemTextColor = if (!invertAppBar) {
            theme.secondaryColor
        } else {
            // For an inverted app bar, getHigherContrastColor chooses from the primary and
            // secondary colors against the default card and text colors.
            getHigherContrastColor(
                theme.primaryColor,
                theme.secondaryColor,
                ContextCompat.getColor(context, R.color.default_card_color),
                ContextCompat.getColor(context, R.color.default_text_color)
            )
        }

        for (i in 0 until menu.size()) {
            // SRC_IN repaints each icon's visible pixels in one color while keeping its alpha;
            // items without an icon are skipped.
            menu.getItem(i).icon?.colorFilter = PorterDuffColorFilter(itemTextColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun refreshTheme() {
        if (theme.value == null) return
        // Reassigning the same object still makes LiveData notify its active observers, which
        // reapplies the theme.
        theme.value = theme.value
    }

    fun getThemePopupConfig(): ThemePopupConfig? {
        val firebaseValue = AppModule.firebase.getString("theming_popup")
        // A blank remote value means no popup and gives null.
        if (firebaseValue.isBlank()) {
            return null
        } else {
            // Malformed JSON makes Gson throw here instead of returning null.
            return Gson().fromJson(firebaseValue, ThemePopupConfig::class.java)
        }
    }

    companion object {
        private const val PREFS_FILE_NAME = "ta4PrefFile"
        private const val PREF_KEY_THEME_TYPE = "theme_type"
        private const val PREF_KEY_THEME_TEAM_ID = "theme_team_id"
        private const val PREF_KEY_THEME_TEAM_GUID = "theme_team_guid"
        private const val PREF_KEY_THEME_TEAM_NAME = "theme_team_name"
        private const val PREF_KEY_THEME_SHOW_TEAM = "theme_show_team"
        private const val PREF_KEY_THEME_PRIMARY_COLOR = "theme_primary_color"
        private const val PREF_KEY_THEME_SECONDARY_COLOR = "theme_secondary_color"
        private const val PREF_KEY_THEME_APP_BAR_COLOR = "theme_app_bar_color"
        private const val PREF_KEY_THEME_ACCENT_COLOR = "theme_accent_color"
        private const val PREF_KEY_LAST_USER_THEME_TYPE = "last_user_theme_type"
        private const val PREF_KEY_LAST_USER_THEME_PRIMARY_COLOR = "last_user_theme_primary_color"
        private const val PREF_KEY_LAST_USER_THEME_SECONDARY_COLOR = "last_user_theme_secondary_color"
        private const val PREF_KEY_LAST_USER_THEME_APP_BAR_COLOR = "last_user_theme_app_bar_color"
        private const val PREF_KEY_LAST_USER_THEME_ACCENT_COLOR = "last_user_theme_accent_color"

        /**
         * These ids are what gets stored under theme_type, so changing them changes how themes
         * already saved are read back.
         */
        private enum class ThemeType(val id: Int) { CyreZa(0), Team(1), User(2) }
    }
}
