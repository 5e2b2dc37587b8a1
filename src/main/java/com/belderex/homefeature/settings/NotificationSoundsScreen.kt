/*
 * Builds the notification sound settings screen, a list of four selectable sound options indexed 0
 * to 3, plus tap-to-preview rows for the default sounds. The selected option comes from the view
 * model's soundPreferences LiveData, and each tap goes back through applySoundOption with the
 * row's index. Changes are not synced on every tap: the screen keeps the index seen at the last
 * pause and calls syncSoundSelection only when the index differs at the next pause. Preview rows
 * compare their own raw-resource URI with the view model's playerState to tint the icon of the
 * sound now playing. The notifications-enabled flag reaches every card through a composition
 * local.
 */
package com.belderex.homefeature.settings

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.belderex.homefeature.R
import com.belderex.core.R as CoreR
import com.belderex.homefeature.viewmodels.NotificationSoundsViewModel
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.basics.SimpleListItem
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.components.card.LocalSquareCardEnabled
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

/**
 * One preview row for a bundled sound; tapping it calls playSound with the raw file name, and the
 * row's icon is tinted by whether the player currently holds this row's URI.
 */
@Composable
internal fun DefaultSoundSettingOption(
    @StringRes titleRes: Int,
    soundFileName: String,
    showDivider: Boolean = true,
    model: NotificationSoundsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val selectedUri = Uri.parse("android.resource://${context.packageName}/raw/$soundFileName")
    // Null until playerState has a value, and null never equals selectedUri, so no row is
    // highlighted before playback starts.
    val player by model.playerState.observeAsState()
    // Animates the tint over 500 ms each time the playing sound switches, so one row fades to
    // primary while the previous one fades back to tertiary.
    val color by animateColorAsState(
        targetValue = if (player == selectedUri) {
            CyreZaTheme.colors.primary
        } else {
            CyreZaTheme.colors.textTertiary
        },
        animationSpec = tween(durationMillis = 500)
    )
    SquareCard(modifier = Modifier.clickable { model.playSound(context, soundFileName) }) {
        SimpleListItem(
            title = stringResource(titleRes),
            trailingContent = { TitleSeparator() },
            leadingContent = {
                Image(
                    painter = rememberAsyncImagePainter(R.drawable.ic_sound_preview),
                    contentDescription = "title",
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }
        )
        // Only the last preview row passes false, so there is no divider before the next header.
        if (showDivider) Divider(Modifier.align(Alignment.BottomCenter))
    }
}


/**
 * Hosts the screen. Reads the selected option index and the notifications-enabled flag, logs an
 * impression on resume and syncs the sound choice on pause when it has changed.
 */
@Composable
fun NotificationSoundsScreen(
    navHostController: NavController = LocalNavController.current.navController,
    notificationSoundsViewModel: NotificationSoundsViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel(),
) {
    // Starts at -1 so no SettingsListItem shows as selected before the LiveData emits; the real
    // values are 0 default, 1 alternative, 2 legacy and 3 device.
    val selectedSoundIndex by notificationSoundsViewModel.soundPreferences.observeAsState(
        initial = -1
    )
    val context = LocalContext.current
    // Baseline index for the pause check; remembered so recomposition keeps it, and reset only
    // when the screen leaves and re-enters composition.
    var selectedSoundIndexBeforePausing by remember {
        mutableStateOf(0)
    }
    // Defaults to true so cards stay enabled until the permission state is known.
    val notificationsEnabled by settingsViewModel.permissionManager.notificationsEnabled.observeAsState(true)

    // The constant key makes this run once per entry into composition, capturing the stored index
    // (0 if none) as the starting baseline.
    LaunchedEffect("init") {
        selectedSoundIndexBeforePausing = (notificationSoundsViewModel.soundPreferences.value ?: 0)
    }

    // onPause compares the current index with the baseline. For example, baseline 0 and the user
    // picks 3: the first pause syncs and moves the baseline to 3, and a later pause still at 3
    // does nothing. Without the baseline update, every pause would sync again.
    ComposeLifecycle(
        onResume = {
            val analytics = notificationSoundsViewModel.analytics
            analytics.logPageImpression("sound_settings", analytics.previousOrigin)
        },
        onPause = {
            if (selectedSoundIndexBeforePausing != (notificationSoundsViewModel.soundPreferences.value ?: 0)) {
                // This means the sound selection has changed
                notificationSoundsViewModel.syncSoundSelection()
                // so we update the tracked sound index state
                selectedSoundIndexBeforePausing =
                    (notificationSoundsViewModel.soundPreferences.value ?: 0)
            }
        }
    )

    val lazyListState: LazyListState = rememberLazyListState()
    ScrollToTop(lazyListState, "sound_settings")

    NotificationsOffWarningDialog()

    // Every SquareCard under this provider, including the preview rows, reads this flag.
    CompositionLocalProvider(LocalSquareCardEnabled provides notificationsEnabled) {
        Scaffold(
            topBar = {
                CyreZaAppBar(
                    navHostController,
                    title = stringResource(id = CoreR.string.notification_sounds_title),
                    showBackButton = true,
                )
            },
            backgroundColor = CyreZaTheme.colors.background,
        ) { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding),
                state = lazyListState,
                contentPadding = PaddingValues(
                    start = LocalHorizontalPadding.current,
                    end = LocalHorizontalPadding.current,
                    bottom = 16.dp
                )
            ) {
                // The list order is fixed as header, default option (0), six preview rows, then
                // the alternative (1), legacy (2) and device (3) sections; each option item
                // compares selectedSoundIndex with its own index.
                item {
                    HeaderTitle(title = stringResource(id = CoreR.string.default_sounds_header))
                }
                item {
                    SettingsListItem(
                        title = stringResource(id = CoreR.string.sound_option_default_title),
                        subtitle = stringResource(id = CoreR.string.sound_option_default_description),
                        selected = selectedSoundIndex == 0,
                        onClick = {
                            notificationSoundsViewModel.applySoundOption(0, context)
                        }
                    )
                }
                item {
                    DefaultSoundSettingOption(
                        titleRes = CoreR.string.sound_match_status,
                        soundFileName = SoundName.MATCH_STATUS,
                        showDivider = true
                    )
                }
                item {
                    DefaultSoundSettingOption(
                        titleRes = CoreR.string.sound_match_ended,
                        soundFileName = SoundName.MATCH_ENDED,
                        showDivider = true
                    )
                }
                item {
                    DefaultSoundSettingOption(
                        titleRes = CoreR.string.sound_goal,
                        soundFileName = SoundName.GOAL,
                        showDivider = true
                    )
                }
                item {
                    DefaultSoundSettingOption(
                        titleRes = CoreR.string.sound_goal_disallowed,
                        soundFileName = SoundName.GOAL_DISALLOWED,
                        showDivider = true
                    )
                }
                item {
                    DefaultSoundSettingOption(
                        titleRes = CoreR.string.sound_sent_off,
                        soundFileName = SoundName.SENT_OFF,
                        showDivider = true
                    )
                }
                // News is the last preview row, hence showDivider = false.
                item {
                    DefaultSoundSettingOption(
                        titleRes = CoreR.string.sound_news,
                        soundFileName = SoundName.NEWS,
                        showDivider = false
                    )
                }
                item {
                    HeaderTitle(title = stringResource(id = CoreR.string.sound_option_alternative_header))
                }
                item {
                    SettingsListItem(
                        title = stringResource(id = CoreR.string.sound_option_alternative_title),
                        subtitle = stringResource(id = CoreR.string.sound_option_alternative_description),
                        selected = selectedSoundIndex == 1,
                        onClick = {
                            notificationSoundsViewModel.applySoundOption(1, context)
                        }
                    )
                }
                item {
                    HeaderTitle(title = stringResource(id = CoreR.string.sound_option_legacy_header))
                }
                item {
                    SquareCard {
                        Column {
                            SettingsListItem(
                                title = stringResource(id = CoreR.string.sound_option_legacy_title),
                                subtitle = stringResource(id = CoreR.string.sound_option_legacy_description),
                                selected = selectedSoundIndex == 2,
                                showDivider = false,
                                onClick = {
                                    notificationSoundsViewModel.applySoundOption(2, context)
                                }
                            )

                            // The link to the legacy sound picker appears only while option 2 is
                            // selected and collapses again when another option is chosen.
                            AnimatedVisibility(
                                visible = selectedSoundIndex == 2,
                                enter = remember {
                                    expandVertically(
                                        animationSpec = tween(durationMillis = 400),
                                        expandFrom = Alignment.Top
                                    )
                                },
                                exit = remember {
                                    shrinkVertically(
                                        animationSpec = tween(durationMillis = 400),
                                        shrinkTowards = Alignment.Top
                                    )
                                }
                            ) {
                                // Row leading to the legacy sound selection
                                Row(
                                    modifier = Modifier
                                        .clickable {
                                            // Recorded before navigating; this screen's own
                                            // onResume reads the same field when it logs its
                                            // impression.
                                            notificationSoundsViewModel.analytics.previousOrigin = "sound_settings"
                                            navHostController.navigate("settings/notificationSounds/legacy") {
                                                // Repeated taps while the legacy screen is already
                                                // on top do not push a second copy of it.
                                                launchSingleTop = true
                                            }
                                        }
                                        .defaultMinSize(minHeight = 68.dp)
                                        .fillMaxWidth()
                                        .padding(start = 43.dp, end = 28.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    // This is a different LiveData from soundPreferences: it holds
                                    // a string resource id for the chosen legacy sound, with -1
                                    // meaning none. It is observed inside the row, so it is only
                                    // read while the row is shown.
                                    val savedIndex by notificationSoundsViewModel.selectedSoundIndex.observeAsState(-1)
                                    Text(
                                        text = stringResource(CoreR.string.legacy_sound_label),
                                    )
                                    // The weighted spacer takes all free width, pushing the
                                    // saved-sound label and chevron to the end edge.
                                    Box(Modifier.weight(1f))
                                    // The -1 guard avoids calling stringResource with an invalid
                                    // id, leaving the label blank until a legacy sound is known.
                                    Text(
                                        text = if (savedIndex != -1) stringResource(id = savedIndex) else ""
                                    )
                                    Image(
                                        painter = painterResource(
                                            id = R.drawable.ic_chevron
                                        ),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(
                                                width = 27.dp,
                                                height = 13.dp,
                                            ),
                                        colorFilter = ColorFilter.tint(CyreZaTheme.colors.iconTint)
                                    )
                                }
                                // Placed inside the AnimatedVisibility so the divider appears and
                                // disappears together with the legacy row.
                                Divider()
                            }
                        }
                    }
                }
                item {
                    HeaderTitle(title = stringResource(id = CoreR.string.device_sounds_header))
                }
                item {
                    SettingsListItem(
                        title = stringResource(id = CoreR.string.sound_option_device_title),
                        subtitle = stringResource(id = CoreR.string.sound_option_device_description),
                        selected = selectedSoundIndex == 3,
                        onClick = {
                            notificationSoundsViewModel.applySoundOption(3, context)
                        }
                    )
                }
            }
        }
    }
}

// Trailing mark of a sound preview row: a short vertical line in the secondary text colour.
@Composable
internal fun TitleSeparator() {
    // Size is applied before background, so the colour fills exactly the 1 by 16 dp box.
    Box(Modifier.size(width = 1.dp, height = 16.dp).background(CyreZaTheme.colors.textSecondary))
}
