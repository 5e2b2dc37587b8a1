/*
 * Manages notification sound settings kept in SharedPreferences: the sound mode, an enabled flag,
 * a selected-sound flag and the chosen sound file. It exposes these as LiveData and previews
 * sounds through an AudioPlayer. The setters only write preferences. syncSoundSelection is a
 * separate step that reports to NotificationService and analytics. It reads the mode back from
 * preferences, so it only sees what was written before it runs.
 */
package com.belderex.homefeature.viewmodels

import android.content.Context
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.map
import com.belderex.core.NotificationService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.intPreferenceLiveData
import com.belderex.core.base.util.stringPreferenceLiveData
import com.belderex.homefeature.utils.AudioPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationSoundsViewModel @Inject constructor(
    private val preferences: SharedPreferences,
    private val notificationService: NotificationService,
    private val scope: CoroutineScope,
    val analytics: CyreZaAnalytics,
    @ApplicationContext
    context: Context
) : CyreZaViewModel() {

    private val resources = context.resources
    private val packageName = context.packageName
    private val audioPlayer = AudioPlayer()

    /**
     * Default handed to intPreferenceLiveData: mode 2 (selected sound) if a sound was already
     * chosen, otherwise mode 0 (default).
     */
    val soundPreferences =
        intPreferenceLiveData(
            preferences,
            "PREF_ITEM_SOUND_PREFERENCES",
            when (Utils.isNotificationSoundSelected(preferences)) {
                true -> 2
                false -> 0
            }
        )

    // String resource of the selected sound, or -1 if the stored file is not a known sound
    val selectedSoundIndex =
        stringPreferenceLiveData(preferences, "PREF_ITEM_SELECTED_SOUND_FILE", LegacySounds.Referee.soundFile)
            .map { fileName -> sounds.firstOrNull { it.soundFile == fileName }?.resId ?: -1 }
    /**
     * Same key and default as selectedSoundIndex, but emits the raw file name, for example sound_3
     * for Horn.
     */
    val selectedSoundFile =
        stringPreferenceLiveData(preferences, "PREF_ITEM_SELECTED_SOUND_FILE", LegacySounds.Referee.soundFile)
    /**
     * Reads AudioPlayer.currentUri on every access rather than caching it.
     */
    val playerState get() = audioPlayer.currentUri

    /**
     * Synchronous read of the same key; orEmpty turns a null stored value into an empty string.
     */
    fun getSelectedSoundFileName() = preferences.getString("PREF_ITEM_SELECTED_SOUND_FILE", LegacySounds.Referee.soundFile).orEmpty()
    fun getSoundMode() = Utils.getSoundPreference(preferences)

    fun playSound(context: Context, soundId: String) {
        val uri = Uri.parse("android.resource://${context.packageName}/raw/$soundId")

        audioPlayer.play(context, uri)
    }

    /**
     * Stores the file and marks a sound as selected, but leaves the sound mode itself unchanged;
     * applySoundOption(2) is what sets the mode.
     */
    fun setSelectedSoundFile(fileName: String) {
        preferences.edit {
            putString("PREF_ITEM_SELECTED_SOUND_FILE", fileName)
        }
        Utils.setNotificationSoundSelected(preferences, true)
    }

    /**
     * Writes three preferences from one option: option 3 stores mode 3, disables sound and clears
     * the selected-sound flag, while option 2 keeps sound enabled and sets the flag.
     */
    fun applySoundOption(option: Int, context: Context) {
        val mute = 3

        Utils.setSoundPreference(preferences, option)
        Utils.setSoundEnabled(preferences, option != mute)
        Utils.setNotificationSoundSelected(preferences, option == 2)

        // Option 1 previews the system's default notification sound
        when (option) {
            1 -> {
                val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                audioPlayer.play(context, uri)
            }
        }
    }

    /**
     * Launched on the injected scope, so the sync is not tied to this ViewModel's lifetime, and
     * the analytics event is logged without waiting for it.
     */
    fun syncSoundSelection() {
        scope.launch {
            notificationService.syncSettings(
                "changed_settings",
                "notification_sound_update",
                "sound"
            )
        }
        // Sound modes: 0 default, 1 system settings, 2 selected sound, 3 mute
        analytics.logAdEvent(
            "select",
            "sound",
            when (getSoundMode()) {
                0 -> "default"
                1 -> "system_settings"
                // Mode 2 logs the selected sound itself as the label, while any mode outside 0 to
                // 3 logs an empty string.
                2 -> Utils.getSelectedSoundFile(preferences).toString()
                3 -> "mute"
                else -> ""
            }
        )
    }
}
