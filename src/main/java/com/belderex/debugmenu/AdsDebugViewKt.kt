/*
 * Draws a floating debug card that shows the current ad state: whether ads are allowed and the
 * flags behind that, the active ad providers overall and per placement, the interstitial cooldown,
 * block reasons per placement, and the latest log entries. AdsDebugView collects flows from
 * AdsDebugViewModel and its debugMenuRepository in a lifecycle-aware way, and it draws nothing
 * while debugMenuFlow holds false. The card keeps its own UI state: expanded or collapsed, a scale
 * of 1 or 1.5, a drag offset, and one saveable toggle per section. The private helpers turn the
 * collected values into styled text rows. ON values use the theme's onSurfaceOn colour and OFF
 * values use onSurfaceOff.
 */
package com.belderex.debugmenu

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyreza.ads.common.model.AdBlockReason
import com.cyreza.ads.data.model.AdLog
import com.cyreza.ads.data.model.AdsState
import com.cyreza.ads.data.util.combinedActiveAdProviders
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Root composable of the overlay. It reads all flows first, then composes the card only while the
 * debug flag is true. Collapsible sections show details only when tapped, and the three log flows
 * are collected only while the card body is expanded.
 */
@Composable
fun AdsDebugView(viewModel: AdsDebugViewModel = hiltViewModel()) {
    // With an initial value of false, the card stays hidden until the flow emits true.
    val isDebugEnabled by viewModel.debugMenuFlow.collectAsStateWithLifecycle(initialValue = false)

    // Until the first emission, every row shows the defaults of a fresh AdsState().
    val adsState by viewModel.adsState.collectAsStateWithLifecycle(initialValue = AdsState())
    // The test-ad flags come straight from the repository rather than from AdsState. They appear
    // only in the expanded "Ads Allowed" section.
    val isAatKitTestAds by viewModel.debugMenuRepository.aatKitTestAdsFlow.collectAsStateWithLifecycle(
        initialValue = false,
    )
    val isMelsaLixTestAds by viewModel.debugMenuRepository.melsaLixTestAdsFlow.collectAsStateWithLifecycle(
        initialValue = false,
    )
    val debugEnabled by viewModel.debugMenuRepository.showAdsMenuFlow.collectAsStateWithLifecycle(
        initialValue = false,
    )

    // All state remembered below lives inside this branch. When the flag turns false, the branch
    // leaves composition and that state is dropped. Reopening the card then starts it expanded, at
    // the default position and at scale 1.
    if (isDebugEnabled) {
        // Starts expanded. rememberSaveable keeps the choice across configuration changes while
        // the card stays shown.
        var isExpanded by rememberSaveable { mutableStateOf(true) }

        // Only ever set to the literals 1f or 1.5f, so the exact equality checks that toggle it
        // work reliably.
        var scale by remember { mutableFloatStateOf(1f) }
        // Width follows this animated value, while height follows a separate Dp animation driven
        // by the raw scale.
        val animatedScale by animateFloatAsState(targetValue = scale, label = "")

        // Kept in plain remember, unlike isExpanded, so position and scale reset when the activity
        // is recreated. The start position is 100 px below the top.
        var offset by remember { mutableStateOf(Offset(0f, 100f)) }

        // Matches the 48.dp header row, so a collapsed card shows exactly the header.
        val collapsedSize = 48.dp
        // Scale 1 gives 400.dp and scale 1.5 gives 600.dp. The body scrolls when its content is
        // taller than this.
        val expandedHeight = 400.dp * scale

        // Retargets whenever isExpanded or scale changes, so both collapsing and resizing animate
        // the height.
        val height by animateDpAsState(
            targetValue = if (isExpanded) expandedHeight else collapsedSize,
            label = "",
        )

        // The offset is applied first, so the whole sized card moves. Its width is 250.dp at scale
        // 1 and 375.dp at scale 1.5.
        Card(
            modifier = Modifier
                .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
                .width(250.dp * animatedScale)
                .height(height)
                .pointerInput("drag") {
                    // Each movement is consumed so it counts as handled by this drag.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // Raw pixel deltas are added without any clamping. For example, dragging
                        // 30 px down from the start position (0, 100) gives (0, 130), and the card
                        // can be moved past the screen edges.
                        offset += dragAmount
                    }
                }
                .pointerInput("double_tap") {
                    // Double-tap flips the scale the same way the resize icon does: 1 becomes 1.5
                    // and 1.5 becomes 1.
                    detectTapGestures(
                        onDoubleTap = {
                            scale = if (scale == 1.5f) 1f else 1.5f
                        },
                    )
                },
            colors = CardDefaults.cardColors(containerColor = CyreZaTheme.colors.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            border = BorderStroke(1.dp, CyreZaTheme.colors.outline),
        ) {
            // Holds the fixed header row and, when expanded, the scrolling body below it.
            Column {
                // The header is 48.dp tall, the same as collapsedSize, so it stays fully visible
                // in both states.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                ) {
                    // Close switches the ads debug overlay off through the view model.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "close",
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight()
                            .clickable {
                                // No local state changes here. The card disappears only if the
                                // view model's change ends up making debugMenuFlow emit false.
                                viewModel.toggleShowAdsDebugMenu()
                            }
                            .padding(14.dp),
                        tint = CyreZaTheme.colors.primary,
                    )

                    // The weighted spacer pushes the expand and resize icons to the right edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // Shows an up arrow while expanded, and its content description follows the
                    // same state.
                    Icon(
                        imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = if (isExpanded) "collapse" else "expand",
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight()
                            .clickable {
                                // Flipping this retargets the height animation between 48.dp and
                                // expandedHeight, and it adds or removes the body below.
                                isExpanded = !isExpanded
                            }
                            .padding(14.dp),
                        tint = CyreZaTheme.colors.primary,
                    )

                    // Changes width and expanded height together through scale.
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = "resize",
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight()
                            .clickable {
                                // Uses the same toggle as the double-tap gesture, so either input
                                // undoes the other.
                                scale = if (scale == 1.5f) 1f else 1.5f
                            }
                            .padding(14.dp),
                        tint = CyreZaTheme.colors.primary,
                    )
                }

                // Only show additional content when expanded
                if (isExpanded) {
                    // These are collected without an initial value, which requires StateFlows.
                    // Collection starts only once the body is composed, and it stops when the card
                    // collapses.
                    val interstitialAdLogs by viewModel.interstitialAdsFlow.collectAsStateWithLifecycle()
                    val bannerAdLogs by viewModel.bannerAdsFlow.collectAsStateWithLifecycle()
                    val contentAdLogs by viewModel.contentAdsFlow.collectAsStateWithLifecycle()

                    // The scroll keeps every section reachable when the content is taller than the
                    // card's fixed height.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState()),
                    ) {
                        // Each section toggle starts collapsed and survives configuration changes.
                        var isExpandedAdsAllowed by rememberSaveable { mutableStateOf(false) }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    isExpandedAdsAllowed = !isExpandedAdsAllowed
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Draws the label in the primary colour followed by a coloured ON or
                            // OFF.
                            Text(
                                text = buildLabelString(
                                    label = "Ads Allowed: ",
                                    isOn = adsState.areAdsAllowed,
                                ),
                            )
                            Icon(
                                imageVector = if (isExpandedAdsAllowed) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = if (isExpandedAdsAllowed) "collapse" else "expand",
                                modifier = Modifier.padding(start = 4.dp),
                                tint = CyreZaTheme.colors.primary,
                            )
                        }
                        // The sub-flags are indented by 24.dp and use a dimmed label colour to set
                        // them apart from the headline row.
                        if (isExpandedAdsAllowed) {
                            Text(
                                text = buildLabelString(
                                    label = "Consent Obtained: ",
                                    isOn = adsState.areAdsAllowedForConsent,
                                    labelColor = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                ),
                                modifier = Modifier.padding(start = 24.dp, bottom = 0.dp),
                            )
                            Text(
                                text = buildLabelString(
                                    label = "Force Ads: ",
                                    isOn = adsState.isForcedFromDebugMenu,
                                    labelColor = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                ),
                                modifier = Modifier.padding(start = 24.dp),
                            )
                            // Inverted on purpose for display: this row shows ON when the user is
                            // not premium.
                            Text(
                                text = buildLabelString(
                                    label = "User Has Ads: ",
                                    isOn = !adsState.isUserPremium,
                                    labelColor = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                ),
                                modifier = Modifier.padding(start = 24.dp),
                            )
                            Text(
                                text = buildLabelString(
                                    label = "TalkBack on: ",
                                    isOn = adsState.isTalkBackOn,
                                    labelColor = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                ),
                                modifier = Modifier.padding(start = 24.dp),
                            )
                            // Shows the repository flags collected at the top. Until they first
                            // emit, they read OFF.
                            Text(
                                text = buildLabelString(
                                    label = "AATKit Test Ads: ",
                                    isOn = isAatKitTestAds,
                                    labelColor = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                ),
                                modifier = Modifier.padding(start = 24.dp),
                            )
                            Text(
                                text = buildLabelString(
                                    label = "MelsaLix Test Ads: ",
                                    isOn = isMelsaLixTestAds,
                                    labelColor = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                ),
                                modifier = Modifier.padding(start = 24.dp),
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        // This section toggle is independent of the others, so several sections
                        // can be open at once.
                        var isActiveAdProvidersExpanded by rememberSaveable { mutableStateOf(false) }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    isActiveAdProvidersExpanded = !isActiveAdProvidersExpanded
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "Active Ad Providers:",
                                color = CyreZaTheme.colors.primary,
                            )
                            Icon(
                                imageVector = if (isActiveAdProvidersExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = if (isActiveAdProvidersExpanded) "collapse" else "expand",
                                modifier = Modifier.padding(start = 4.dp),
                                tint = CyreZaTheme.colors.primary,
                            )
                        }
                        if (isActiveAdProvidersExpanded) {
                            // Lists each provider returned by the AdsState extension on its own
                            // bulleted line. An empty result leaves just the header with nothing
                            // under it.
                            val activeProviders = adsState.combinedActiveAdProviders()
                            activeProviders.forEach { provider ->
                                Text(
                                    text = "• $provider",
                                    modifier = Modifier.padding(start = 24.dp),
                                    color = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))

                        // Active Ad Providers per Placement Section
                        var isActiveAdProvidersPerPlacementExpanded by rememberSaveable {
                            mutableStateOf(false)
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    isActiveAdProvidersPerPlacementExpanded =
                                        !isActiveAdProvidersPerPlacementExpanded
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "Active Ad Providers per Placement:",
                                color = CyreZaTheme.colors.primary,
                            )
                            Icon(
                                imageVector = if (isActiveAdProvidersPerPlacementExpanded) {
                                    Icons.Filled.KeyboardArrowUp
                                } else {
                                    Icons.Filled.KeyboardArrowDown
                                },
                                contentDescription =
                                if (isActiveAdProvidersPerPlacementExpanded) "collapse" else "expand",
                                modifier = Modifier.padding(start = 4.dp),
                                tint = CyreZaTheme.colors.primary,
                            )
                        }
                        // Each placement line joins its provider list with ", ", or shows "None"
                        // when the list is empty. For example, ["A", "B"] renders as "Banner: A,
                        // B".
                        if (isActiveAdProvidersPerPlacementExpanded) {
                            Text(
                                text = "Banner: ${
                                    if (adsState.bannerActiveAdProviders.isNotEmpty()) {
                                        adsState.bannerActiveAdProviders.joinToString(", ")
                                    } else {
                                        "None"
                                    }
                                }",
                                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                                color = CyreZaTheme.colors.primary.copy(alpha = 0.8f),
                            )
                            Text(
                                text = "Content: ${
                                    if (adsState.contentAdActiveAdProviders.isNotEmpty()) {
                                        adsState.contentAdActiveAdProviders.joinToString(", ")
                                    } else {
                                        "None"
                                    }
                                }",
                                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                                color = CyreZaTheme.colors.primary.copy(alpha = 0.8f),
                            )
                            // Only this last line gets bottom padding, which separates the block
                            // from the next section.
                            Text(
                                text =
                                "Interstitial: ${
                                    if (adsState.interstitialActiveAdProviders.isNotEmpty()) {
                                        adsState.interstitialActiveAdProviders.joinToString(", ")
                                    } else {
                                        "None"
                                    }
                                }",
                                modifier =
                                Modifier.padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                                color = CyreZaTheme.colors.primary.copy(alpha = 0.8f),
                            )
                        }
                        Spacer(Modifier.height(8.dp))

                        var isExpandedInterstitialAdsAllowed by rememberSaveable {
                            mutableStateOf(
                                false,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    isExpandedInterstitialAdsAllowed = !isExpandedInterstitialAdsAllowed
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = buildLabelString(
                                    label = "Interstitial Ads: ",
                                    isOn = adsState.areInterstitialAdsAllowed,
                                ),
                            )
                            Icon(
                                imageVector =
                                if (isExpandedInterstitialAdsAllowed) {
                                    Icons.Filled.KeyboardArrowUp
                                } else {
                                    Icons.Filled.KeyboardArrowDown
                                },
                                contentDescription =
                                if (isExpandedInterstitialAdsAllowed) "collapse" else "expand",
                                modifier = Modifier.padding(start = 4.dp),
                                tint = CyreZaTheme.colors.primary,
                            )
                        }
                        if (isExpandedInterstitialAdsAllowed) {
                            // Collected only while the interstitial section is open. The interval
                            // is read once per recomposition as a plain value.
                            val lastShownTime by viewModel.lastInterstitialShownTime.collectAsStateWithLifecycle()
                            val interstitialIntervalMillis =
                                viewModel.interstitialIntervalMillis

                            // A value of 0 or less is treated as never shown, which hides both the
                            // last-shown line and the countdown.
                            if (lastShownTime > 0L) {
                                Text(
                                    text = "Last shown: ${formatTimestamp(lastShownTime)}",
                                    modifier = Modifier.padding(start = 24.dp),
                                    color = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                )

                                // Time until next ad
                                var timeRemaining by remember { mutableLongStateOf(0L) }

                                // Restarts whenever the shown time or the interval changes, taking
                                // one wall-clock reading and then counting down in 1-second steps
                                // without reading the clock again. Example: last shown at
                                // 12:00:00, an interval of 300000 ms and the current time 12:02:30
                                // give 150000 ms.
                                LaunchedEffect(lastShownTime, interstitialIntervalMillis) {
                                    timeRemaining =
                                        lastShownTime + interstitialIntervalMillis - System.currentTimeMillis()
                                    // The loop ends once the value reaches zero or below, and the
                                    // countdown line then disappears.
                                    while (timeRemaining > 0) {
                                        delay(1000)
                                        timeRemaining -= 1000
                                    }
                                }

                                // On the first composition this is still 0, so the countdown line
                                // shows up only after the effect sets it.
                                if (timeRemaining > 0) {
                                    // 150000 ms renders as 150000/1000/60 = 2 and 150000/1000%60 =
                                    // 30, giving "2m 30s". Partial seconds are truncated, so 1500
                                    // ms shows "0m 1s".
                                    Text(
                                        text = "Time until next ad: ${(timeRemaining / 1000 / 60).toInt()}m ${(timeRemaining / 1000 % 60).toInt()}s",
                                        modifier = Modifier.padding(start = 24.dp),
                                        color = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
                                    )
                                }
                            }

                            // The block reasons are listed whether or not an interstitial has ever
                            // been shown.
                            adsState.interstitialAdsBlockReason.forEach {
                                showBlockReason(it)
                            }
                        }
                        Spacer(Modifier.height(4.dp))

                        var isBannerAdsExpanded by rememberSaveable { mutableStateOf(false) }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    isBannerAdsExpanded = !isBannerAdsExpanded
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = buildLabelString(
                                    label = "Banner Ads: ",
                                    isOn = adsState.areBannerAdsAllowed,
                                ),
                            )
                            Icon(
                                imageVector = if (isBannerAdsExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = if (isBannerAdsExpanded) "collapse" else "expand",
                                modifier = Modifier.padding(start = 4.dp),
                                tint = CyreZaTheme.colors.primary,
                            )
                        }
                        // Banner block reasons, one row each. An empty list shows nothing under
                        // the header.
                        if (isBannerAdsExpanded) {
                            adsState.bannerAdsBlockReason.forEach {
                                showBlockReason(it)
                            }
                        }
                        Spacer(Modifier.height(4.dp))

                        var isContentAdsExpanded by rememberSaveable { mutableStateOf(false) }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    isContentAdsExpanded = !isContentAdsExpanded
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = buildLabelString(
                                    label = "Content Ads: ",
                                    isOn = adsState.areContentAdsAllowed,
                                ),
                            )
                            Icon(
                                imageVector = if (isContentAdsExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = if (isContentAdsExpanded) "collapse" else "expand",
                                modifier = Modifier.padding(start = 4.dp),
                                tint = CyreZaTheme.colors.primary,
                            )
                        }
                        // Content block reasons, listed in the same way as banner and interstitial
                        // reasons.
                        if (isContentAdsExpanded) {
                            adsState.contentAdsBlockReason.forEach {
                                showBlockReason(it)
                            }
                        }
                        Spacer(Modifier.height(16.dp))

                        // Heading for the log lists that follow, using the theme's titleMedium
                        // style.
                        Text(
                            text = "Ad Logs",
                            color = CyreZaTheme.colors.primary,
                            style = CyreZaTheme.typography.titleMedium,
                        )
                        Spacer(Modifier.height(8.dp))

                        // The three placements are drawn in a fixed order, each from its own
                        // collected flow.
                        AdLogsSection(
                            title = "Interstitial:",
                            logs = interstitialAdLogs,
                        )

                        AdLogsSection(
                            title = "Banner:",
                            logs = bannerAdLogs,
                        )

                        AdLogsSection(
                            title = "Content:",
                            logs = contentAdLogs,
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}

/**
 * Shows a title and at most three log lines, or a placeholder when the list is empty. Each line
 * joins the provider name, the event or else the description, and an HH:mm:ss time.
 */
@Composable
private fun AdLogsSection(
    title: String,
    logs: List<AdLog>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(text = title, modifier = Modifier.padding(vertical = 4.dp), color = CyreZaTheme.colors.primary)
        // Keeps the first three entries in list order. Whether those are the newest depends on how
        // the flow orders its list.
        logs.take(3).forEach { log ->
            val providerPrefix = log.provider?.let { "${it.name} " } ?: ""
            // A null provider drops the prefix, and a null or blank event falls back to the
            // description. For example, a provider named X with event "Fill" at 14:03:07 renders
            // as "X Fill 14:03:07" in the on colour. Only the exact events "Fill" and "NoFill" get
            // the on or off colour.
            Text(
                text = providerPrefix +
                        log.event.orEmpty().ifBlank { log.description } +
                        " " +
                        formatTimestamp(log.timestamp),
                modifier = Modifier.padding(start = 24.dp, bottom = 0.dp),
                color = when (log.event) {
                    "Fill" -> CyreZaTheme.colors.onSurfaceOn
                    "NoFill" -> CyreZaTheme.colors.onSurfaceOff
                    else -> CyreZaTheme.colors.primary.copy(alpha = 0.7f)
                },
            )
        }
        // Placeholder for an empty list. A non-empty list never shows it.
        if (logs.isEmpty()) {
            Text(
                text = "No logs available",
                modifier = Modifier.padding(start = 24.dp),
                color = CyreZaTheme.colors.primary.copy(alpha = 0.7f),
            )
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Builds a new SimpleDateFormat on each call, using the default locale and time zone. The 24-hour
 * pattern drops the date, so entries from different days can show the same time.
 */
@Composable
private fun formatTimestamp(timestamp: Long): String {
    val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    return formatter.format(Date(timestamp))
}

/**
 * Returns the label followed by "ON" or "OFF". Each part has its own span colour, and the default
 * label colour is primary. For example, ("Banner Ads: ", true) renders "Banner Ads: ON", with ON
 * in onSurfaceOn.
 */
@Composable
private fun buildLabelString(
    label: String,
    isOn: Boolean,
    labelColor: Color = CyreZaTheme.colors.primary,
): AnnotatedString = buildAnnotatedString {
    withStyle(style = SpanStyle(color = labelColor)) {
        append(label)
    }
    withStyle(
        style = SpanStyle(
            color = if (isOn) {
                CyreZaTheme.colors.onSurfaceOn
            } else {
                CyreZaTheme.colors.onSurfaceOff
            },
        ),
    ) {
        append(if (isOn) "ON" else "OFF")
    }
}

/**
 * The when expression has no else branch, so the compiler checks that these three cases cover
 * every AdBlockReason. A new reason type will not compile until a message is added here. Example:
 * a time requirement of 7 days with 2 days of use renders "...for 2 days, should have it for at
 * least 7 days."
 */
@Composable
private fun showBlockReason(reason: AdBlockReason, modifier: Modifier = Modifier) {
    val message = when (reason) {
        AdBlockReason.GlobalAds -> "Global Ads"
        AdBlockReason.VideoScreen -> "Video Screen"
        is AdBlockReason.TimeRequirement ->
            "Time Requirement: User has app for ${reason.userWithAppInDays} days, should have it " +
                    "for at least ${reason.timeRequirementInDays} days."
    }
    Text(
        text = buildAnnotatedString {
            // The "Block Reason: " prefix uses the off colour, and the message follows in dimmed
            // primary.
            withStyle(style = SpanStyle(color = CyreZaTheme.colors.onSurfaceOff)) {
                append("Block Reason: ")
            }
            withStyle(style = SpanStyle(color = CyreZaTheme.colors.primary.copy(alpha = 0.7f))) {
                append(message)
            }
        },
        modifier = modifier.padding(start = 24.dp, bottom = 0.dp),
    )
}
