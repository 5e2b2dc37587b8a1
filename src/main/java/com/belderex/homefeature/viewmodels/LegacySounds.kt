/*
 * Defines a closed set of eight sound objects, each carrying a private identifier string, a sound
 * file name and a string resource id for its label.
 */
package com.belderex.homefeature.viewmodels

import androidx.annotation.StringRes
import com.belderex.core.R

/**
 * The soundFile value is what gets stored under PREF_ITEM_SELECTED_SOUND_FILE and later matched
 * back to resId in NotificationSoundsViewModel.
 */
sealed class LegacySounds(private val soundId: String, val soundFile: String, @StringRes val resId: Int) {
    data object Referee : LegacySounds("settings_sound_1", "sound_1", R.string.S1)
    data object Plop : LegacySounds("settings_sound_2", "sound_2", R.string.T1)
    data object Horn : LegacySounds("settings_sound_3", "sound_3", R.string.U1)
    data object Honk : LegacySounds("settings_sound_4", "sound_4", R.string.V1)
    data object Coin : LegacySounds("settings_sound_5", "sound_5", R.string.W1)
    data object Siren : LegacySounds("settings_sound_6", "sound_6", R.string.X1)
    data object Cheer : LegacySounds("settings_sound_7", "sound_7", R.string.Y1)
    data object Goooal : LegacySounds("settings_sound_8", "sound_8", R.string.Z1)
}
