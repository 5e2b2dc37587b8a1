/*
 * Renders one favourite competition as a row in a reorderable list that is swipeable and, in edit
 * mode, draggable. Each row places itself by offsetting its y by position times availableHeight.
 * The position comes from the item's LiveData. A drag moves a local offset and reports the rounded
 * target slot and the current position to onDrag; on release the offset returns to the position's
 * slot and onDragFinished runs. Three LaunchedEffects keep the local offset, a drag flag and a
 * raised flag in step, and the raised flag drives elevation and z-order. Swipes and edit-mode
 * buttons act through the view model.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DismissValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.homefeature.leagues.ui.model.AllLeaguesFavoriteObject
import com.belderex.homefeature.viewmodels.LeaguesViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SwipeContainer
import com.belderex.ui.composition_locals.LocalNavigationController
import com.belderex.ui.defaultTweenSpec
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * availableHeight is the slot height in pixels, used both to place the row and to turn an offset
 * back into an index, so it must be non-zero. itemCount bounds the drag index and lifts a raised
 * row above every other position. A true result from onDrag means a move happened and triggers a
 * tick haptic.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteItem(
    item: AllLeaguesFavoriteObject,
    isCategoryExpanded: Boolean,
    availableHeight: Float,
    itemCount: Int,
    onDrag: (newIndex: Int, oldIndex: Int) -> Boolean,
    onDragFinished: () -> Unit,
    model: LeaguesViewModel = hiltViewModel(),
    controller: NavController = LocalNavigationController.current.navController,
    haptic: HapticFeedback = LocalHapticFeedback.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) {
    // Until the LiveData emits, the current LiveData value is used as the start value, or 0 if
    // there is none.
    val position by item.positionLiveData.observeAsState(item.positionLiveData.value ?: 0)

    // Keyed on the competition id, so the offset is rebuilt only when this slot shows another
    // competition and survives other recompositions. For example, position 3 with a height of 64
    // starts at 192. A later change of availableHeight alone does not rebuild it.
    val offsetYFromIndex =
        remember(item.competition.id) { mutableStateOf(position * availableHeight) }

    // During a drag the target moves with every event, so the animation chases the finger. After
    // release it eases to the slot the offset was set to.
    val offsetY by animateFloatAsState(
        targetValue = offsetYFromIndex.value
    )

    // Shared by both gesture detectors, the effects below and the divider, and true only between a
    // drag start and its end or cancel.
    val isDragging = remember { mutableStateOf(false) }

    // This truncates while the drag code rounds. An offset of 100 with a height of 64 gives 1 here
    // but 2 in onDrag. The remember has no keys, so availableHeight is captured from the first
    // composition.
    val currentIndex = remember {
        derivedStateOf { (offsetYFromIndex.value / availableHeight).toInt() }
    }

    // Snap back to the slot of the current position once no drag is running
    LaunchedEffect(key1 = position, key2 = currentIndex.value, key3 = isDragging.value) {
        // If the slot already matches, nothing is written. An offset of 140 for position 2 with a
        // height of 64 gives slot 2 and is left as it is.
        if (!isDragging.value && position != currentIndex.value) {
            offsetYFromIndex.value = position * availableHeight
        }
    }

    // The raised state, true from the start of a drag until the offset animation has settled after
    // it. It outlasts isDragging so the row stays on top while it glides back.
    val underArrangement = remember {
        mutableStateOf(false)
    }

    LaunchedEffect(isDragging.value) {
        // Raising happens only here, on a drag start; only the next effect lowers the row.
        if (isDragging.value && !underArrangement.value) {
            underArrangement.value = true
        }
    }

    // The item stays raised until the offset animation has reached its target
    LaunchedEffect(key1 = offsetYFromIndex.value, key2 = offsetY, key3 = isDragging.value) {
        // The effect is keyed on the animated value, so it reruns on every frame. The exact float
        // comparison holds once the animation reaches its target, because it ends on the target
        // value.
        if (underArrangement.value && offsetYFromIndex.value == offsetY && !isDragging.value) {
            underArrangement.value = false
        }
    }

    // 6 dp while raised and 4 dp otherwise. The animated elevation above 4 dp is also what the
    // z-index check reads.
    val shadow = if (underArrangement.value) 6.dp else 4.dp
    val elevation by animateDpAsState(targetValue = shadow, label = "")

    // Collected with lifecycle awareness and false until the flow first emits, so the delete
    // button and drag handle start hidden.
    val isEditing by model.editModeFlow.collectAsStateWithLifecycle(false)

    // A raised item is drawn above all others
    val zIndex =
        if (elevation > 4.dp) itemCount * 2.0f else position.toFloat()

    // Applied to the visibility wrapper, so the collapse animation moves with the row. The lambda
    // form of offset reads offsetY during placement rather than in composition.
    val modifier = Modifier
        .zIndex(zIndex)
        .offset {
            IntOffset(
                x = 0,
                y = offsetY.roundToInt()
            )
        }
    // Rows collapse and expand with their category, anchored at the top edge.
    AnimatedVisibility(
        visible = isCategoryExpanded,
        modifier = modifier,
        enter = expandVertically(defaultTweenSpec(), expandFrom = Alignment.Top),
        exit = shrinkVertically(defaultTweenSpec(), shrinkTowards = Alignment.Top),
    ) {
        // A start swipe opens the competition's notification settings and an end swipe toggles the
        // favourite off through changeFavorite. -1 is passed as the start icon when the
        // competition has no team settings.
        WithinBounds(maxHeight = 64.dp) { _ ->
            SwipeContainer(
                startAction = {
                    controller.navigate(
                        ScreenRoutes.competitionNotificationsRoute(item.competition.id)
                    )
                },
                endAction = { model.changeFavorite(item.competition) },
                startIcon = if (item.competition.hasTeamSettings) R.drawable.ic_team_settings else -1,
                endIcon = R.drawable.ic_remove_favorite,
                startColor = Color(if (!CyreZaTheme.colors.isLight) 0xFF9E9E9E else 0xFF737475),
                endColor = CyreZaTheme.colors.background
            ) { dismissState ->
                SquareCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .pointerInput("drag") {
                            // The whole card only starts a drag after the normal long-press
                            // timeout. newIndex is the offset rounded to the nearest slot: with a
                            // height of 64 and an offset of 100, 100 / 64 = 1.56 gives 2. The result
                            // is clamped to 0..itemCount - 1, so itemCount must be at least 1, or
                            // coerceIn throws. A cancelled drag here only clears the flag, and the
                            // snap-back effect then moves the item to its slot if the slots
                            // differ.
                            detectDragGesturesAfterLongPress(
                                onDragStart = {
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    isDragging.value = true
                                },
                                onDragEnd = {
                                    isDragging.value = false
                                    offsetYFromIndex.value = position * availableHeight
                                    onDragFinished()
                                },
                                onDragCancel = {
                                    isDragging.value = false
                                },
                                onDrag = { _, dragAmount ->
                                    offsetYFromIndex.value += dragAmount.y
                                    val newIndex =
                                        (offsetYFromIndex.value / availableHeight)
                                            .roundToInt()
                                            .coerceIn(0, itemCount - 1)
                                    if (onDrag(newIndex, position)) {
                                        // The tick only fires when onDrag reports that it moved
                                        // the item.
                                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                    }
                                }
                            )
                        },
                    elevation = elevation
                ) {
                    // Left to right: the edit-mode delete button, the competition taking the
                    // remaining width, and the edit-mode drag handle.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        AnimatedVisibility(
                            visible = isEditing,
                            modifier = Modifier
                                .noRippleClickable {
                                    // The favourite is changed first. The dismiss animation runs
                                    // in a coroutine because animateTo suspends, and it slides the
                                    // row out as an end swipe would.
                                    model.changeFavorite(item.competition)
                                    coroutineScope.launch {
                                        dismissState.animateTo(DismissValue.DismissedToStart)
                                    }
                                }
                                .fillMaxHeight(),
                            enter = expandHorizontally(),
                            exit = shrinkHorizontally()
                        ) {
                            Icon(Icons.Default.Delete, contentDescription = null)
                        }
                        // Clicks are off in edit mode, so taps there reach only the buttons. A
                        // click sets the analytics origin before navigating.
                        LeagueCompetition(
                            Modifier.weight(1f),
                            item.competition,
                            true,
                            true,
                            isClickable = !isEditing,
                            onClick = { competitionId, competitionName ->
                                model.analytics.previousOrigin = "all_competitions"
                                with(ScreenRoutes) {
                                    // navigateToCompetition is reached through the ScreenRoutes
                                    // scope opened by with.
                                    controller.navigateToCompetition(
                                        controller.context,
                                        model.remoteConfigService,
                                        competitionId,
                                        competitionName
                                    )
                                }
                            }
                        )
                        // The enclosing configuration is read outside remember so that the
                        // replacement below copies its double-tap and touch-slop values.
                        val configuration = LocalViewConfiguration.current
                        // A long-press timeout of 1 ms lets the drag handle start dragging at once
                        val viewConfig = remember {
                            object : ViewConfiguration {
                                override val doubleTapTimeoutMillis: Long = configuration.doubleTapTimeoutMillis
                                override val doubleTapMinTimeMillis: Long = configuration.doubleTapMinTimeMillis
                                override val longPressTimeoutMillis: Long = 1L
                                override val touchSlop: Float = configuration.touchSlop
                            }
                        }
                        // Only the drag handle sees the replaced configuration. The card's own
                        // detector is declared outside this provider and keeps the normal
                        // long-press timeout.
                        CompositionLocalProvider(LocalViewConfiguration provides viewConfig) {
                            AnimatedVisibility(
                                visible = isEditing,
                                modifier = Modifier
                                    .pointerInput("drag") {
                                        // Unlike the card's detector, a cancel here also resets
                                        // the offset and calls onDragFinished, so a cancelled
                                        // handle drag is handled like a completed one.
                                        detectDragGesturesAfterLongPress(
                                            onDragStart = {
                                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                                isDragging.value = true
                                            },
                                            onDragEnd = {
                                                isDragging.value = false
                                                offsetYFromIndex.value = position * availableHeight
                                                onDragFinished()
                                            },
                                            onDragCancel = {
                                                isDragging.value = false
                                                offsetYFromIndex.value = position * availableHeight
                                                onDragFinished()
                                            },
                                            onDrag = { _, dragAmount ->
                                                offsetYFromIndex.value += dragAmount.y
                                                val newIndex =
                                                    (offsetYFromIndex.value / availableHeight)
                                                        .roundToInt()
                                                        .coerceIn(0, itemCount - 1)
                                                if (onDrag(newIndex, position)) {
                                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                                }
                                            }
                                        )
                                    }
                                    .fillMaxHeight(),
                                enter = expandHorizontally(expandFrom = Alignment.Start),
                                exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
                            ) {
                                Icon(Icons.Default.Menu, contentDescription = null)
                            }
                        }
                    }
                    // The divider is hidden for the row at position 0 and while this row is being
                    // dragged.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = position != 0 && !isDragging.value,
                        modifier = Modifier
                    ) {
                        // Drawn after the Row in the card's content, so it shares the card with
                        // the row contents.
                        Divider()
                    }
                }
            }
        }
    }
}
