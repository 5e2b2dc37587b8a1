/*
 * Renders a notifications row for one EnvironmentProfile, reading its enabled flag and mute label
 * from the view model's LiveData. Switching the row on re-enables notifications directly.
 * Switching it off stores the profile as selected and opens the debugMute screen, where the muting
 * is chosen.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

// Row to enable or mute notifications for a profile.
internal class MuteItem(
    private val model: DebugSettingsViewModel,
    private val profile: EnvironmentProfile,
    private val muteFlag: Int,
    private val controller: NavController,
) {
    @Composable
    fun LazyItemScope.muteItem() {
        // The initial value is the LiveData's current value, so the first composition shows the
        // existing state instead of null.
        val enabled = model.observeProfileEnabled(profile)
            .observeAsState(model.observeProfileEnabled(profile).value)
        // A missing label starts as an empty string and is shown as one in the subtitle.
        val label = model.observeMuteLabel(profile)
            .observeAsState(model.observeMuteLabel(profile).value ?: "")
        SettingsListItem(
            title = profile.name + " notifications",
            icon = if (enabled.read() == true) {
                // Profiles with negative ids use a separate icon set; for example, id -1 while
                // enabled shows ic_notifications_on_negative_id. A null or false enabled value
                // takes the off branch.
                if (profile.id >= 0) R.drawable.ic_notifications_on else R.drawable.ic_notifications_on_negative_id
            } else {
                if (profile.id >= 0) R.drawable.ic_notifications_off else R.drawable.ic_notifications_off_negative_id
            },
            onClick = { onMuteToggled(model, profile, controller, it) },
            toggled = enabled.read(),
            subtitle = label.read() ?: "",
        )
    }

    // Reads the profile's notifications-enabled flag.
    private fun State<Boolean?>.read(): Boolean? {
        return value
    }

    // Reads the profile's mute label.
    private fun State<String?>.read(): String? {
        return value
    }

    private fun onMuteToggled(
        model: DebugSettingsViewModel,
        profile: EnvironmentProfile,
        controller: NavController,
        enabled: Boolean,
    ) {
        if (enabled) {
            model.enableNotifications(profile)
        } else {
            // The selection is set before navigating, so it is already held by the view model when
            // debugMute opens.
            model.setSelectedProfile(profile)
            controller.navigate("debugMute")
        }
    }
}
