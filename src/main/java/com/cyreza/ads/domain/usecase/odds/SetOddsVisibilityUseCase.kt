package com.cyreza.ads.domain.usecase.odds

import android.content.SharedPreferences
import javax.inject.Singleton

/**
 * Stores the ad-settings choice to show betting odds (read back by UserPreferencesRepository).
 */
@Singleton
class SetOddsVisibilityUseCase(private val sharedPreferences: SharedPreferences) {
    fun execute(isOddsVisible: Boolean) {
        sharedPreferences.edit().putBoolean("odds_visible", isOddsVisible).apply()
    }
}
