/*
 * Shows a list of notification sounds in which tapping a row plays the sound and immediately
 * stores it as the selection through NotificationSoundsViewModel. The view model's observed
 * selectedSoundIndex decides which radio button is on. Two local strings hold the file seen on
 * entry: one is written back by Cancel, and the other is checked on stop to decide whether
 * syncSoundSelection runs. Save only navigates back, because each tap has already stored the
 * choice.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.R
import com.belderex.core.base.util.observeUntil
import com.belderex.homefeature.viewmodels.NotificationSoundsViewModel
import com.belderex.homefeature.viewmodels.sounds
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.SmallTitle
import com.belderex.ui.basics.TextButton
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LegacySoundSettingsScreen(
    model: NotificationSoundsViewModel = hiltViewModel(),
    controller: NavController = LocalNavigationController.current.navController,
    context: Context = LocalContext.current
) {
    with(model) {
        // Until the LiveData emits, the -1 default is compared against each sound's resId in the
        // radio buttons below.
        val state = selectedSoundIndex.observeAsState(-1)
        // Holds the first non-null sound file the view model reports, kept across configuration
        // changes. Cancel writes this value back.
        val stringState = rememberSaveable("savedSound") { mutableStateOf("") }
        LaunchedEffect(key1 = "savedSound") {
            // The predicate stops on the first non-null file. Later selections made on this screen
            // therefore do not replace the value Cancel restores.
            selectedSoundFile.observeUntil({ it != null }) {
                it?.let { stringState.value = it }
            }
        }
        // This is the baseline for the stop check. It is not saveable, so it is re-read from the
        // view model after recreation.
        val selectedSound = remember { mutableStateOf("") }
        LaunchedEffect(key1 = "init") {
            selectedSound.value = model.getSelectedSoundFileName()
        }
        // If the stored file differs from the baseline when the screen stops, the selection is
        // synced. The baseline then moves forward, so later stops without new taps do not sync
        // again. For example, with a baseline of "a" and a tap on "b", a stop syncs and the
        // baseline becomes "b".
        ComposeLifecycle(onStop = {
            if (selectedSound.value != model.getSelectedSoundFileName()) {
                syncSoundSelection()
                selectedSound.value = model.getSelectedSoundFileName()
            }
        }, onStart = {
            analytics.logPageImpression(
                screenName = "classical_sounds",
                origin = analytics.previousOrigin
            )
        })
        return Column {
            Row {
                // No write is needed here, since row and radio taps already called
                // setSelectedSoundFile.
                TextButton(text = stringResource(R.string.sound_settings_save), onClick = {
                    controller.popBackStack()
                })
                Box(modifier = Modifier.weight(1f))
                // This restores the file captured on entry and then leaves. If that capture has
                // not completed yet, stringState still holds "".
                TextButton(text = stringResource(id = R.string.sound_settings_cancel), onClick = {
                    setSelectedSoundFile(stringState.value)
                    controller.popBackStack()
                })
            }
            SmallTitle(text = stringResource(id = R.string.sound_settings_title))
            return@Column LazyColumn {
                // The row index is ignored. Each entry supplies resId for the label and the
                // selection match, and soundFile for playback and storage.
                itemsIndexed(sounds) { _, sound ->
                    Box {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Playback comes before storing, so a tap both previews and
                                    // commits the sound.
                                    model.playSound(context, sound.soundFile)
                                    model.setSelectedSoundFile(sound.soundFile)
                                }
                                .defaultMinSize(minHeight = 68.dp)
                                .padding(start = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The radio button's click repeats the row's action, so a tap on
                            // either one behaves the same. Selected and unselected states share
                            // the primary color.
                            RadioButton(
                                selected = state.value == sound.resId,
                                onClick = {
                                    model.playSound(context, sound.soundFile)
                                    model.setSelectedSoundFile(sound.soundFile)
                                },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = CyreZaTheme.colors.primary,
                                    unselectedColor = CyreZaTheme.colors.primary
                                )
                            )
                            Text(
                                stringResource(sound.resId),
                                color = CyreZaTheme.colors.onSurface
                            )
                        }
                        // The divider sits inside the Box under the Row, so one divider follows
                        // every sound.
                        Divider()
                    }
                }
            }
        }
    }
}
