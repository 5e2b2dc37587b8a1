/*
 * Builds the theme settings screen: a column of theme circles, a toggle for showing team matches
 * and, once a team theme is chosen, two colour picker buttons. ThemeSettingsScreen reads groups,
 * theme options, the team id and the show-matches flag from ThemeSettingsViewModel and passes the
 * same model to each child. ThemeItem applies its theme when a press is released and plays a
 * growing circle through the shared AnimationOverlayController. Each item registers that circle on
 * resume, and the screen clears all of them on pause. ColorPickerButton opens a dialog whose
 * picked colours are written to the model as primary or secondary colours.
 */
package com.belderex.homefeature.settings

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.R
import com.belderex.core.base.util.Resource
import com.belderex.core.models.Theme
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel
import com.belderex.ui.AnimationOverlayController
import com.belderex.ui.LocalAnimationOverlayController
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.RichText
import com.belderex.ui.basics.asyncImage
import com.belderex.ui.basics.teamIcon
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalNavigation
import com.belderex.ui.navigation.CyreZaDialog
import com.cyreza.core.ui.theme.designsystem.DefaultThemeDarkColor
import com.cyreza.core.ui.theme.designsystem.DefaultThemeLightColor
import com.cyreza.core.ui.theme.designsystem.CyreZaFontFamily
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toColorOrFallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen entry point; the navigation controller, view model and overlay controller default to the
 * composition locals and Hilt, so tests or previews can pass their own.
 */
@Composable
fun ThemeSettingsScreen(
    controller: NavController = LocalNavigation.current.navController,
    model: ThemeSettingsViewModel = hiltViewModel(),
    animationOverlayController: AnimationOverlayController = LocalAnimationOverlayController.current
) {
    // The flow is collected only while the lifecycle is at least started; until it emits, the
    // state holds the value built by Resource.loading(-1).
    val availableGroupsLoaded = model.availableGroupsFlow.collectAsStateWithLifecycle(Resource.loading(-1))
    // Keyed on the group data, so the push group is reselected each time that value changes; a
    // null value is passed on as -1.
    LaunchedEffect(availableGroupsLoaded.value.data) {
        model.selectPushGroup(availableGroupsLoaded.value.data ?: -1)
    }
    // Theme options come from LiveData, which is null until the first value is observed.
    val themeState = model.themeOptionsLiveData.observeAsState()
    var themes = themeState.value?.data
    // Reset whenever a new list of theme options arrives
    val themesState = remember(themes) { mutableStateOf(themeState.value?.data) }

    val showTeamMatches = model.showTeamLiveData.observeAsState(false)
    // A team id of -1 means no team theme is chosen, so the colour pickers below stay hidden until
    // a real team id arrives.
    val isThemeTeamSelected =
        model.teamIdLiveData.map { it != -1 }
            .observeAsState(false)

    // Each ThemeItem adds its circle animation to the shared overlay on resume, so clearing the
    // overlay on pause keeps those entries from piling up across resumes.
    ComposeLifecycle(
        onResume = {
            val analytics = model.analytics
            analytics.logPageImpression("custom_theme_settings", analytics.previousOrigin)
        },
        onPause = {
            animationOverlayController.clearAnimations()
        }
    )

    Scaffold(
        topBar = {
            CyreZaAppBar(
                controller,
                stringResource(R.string.theme_settings_title),
                actions = {},
                showBackButton = true
            )
        },
        backgroundColor = CyreZaTheme.colors.background
    ){
        // The Scaffold's inner padding keeps the body below the app bar.
        Box(Modifier
            .padding(it)) {
            // The list is composed only when theme options are present; with none loaded yet, the
            // body stays empty.
            if ((themesState.value?.size ?: 0) > 0) {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = LocalHorizontalPadding.current,
                        end = LocalHorizontalPadding.current,
                        bottom = 16.dp
                    )
                ) {
                    item {
                        Spacer(Modifier.height(8.dp))
                    }
                    // All theme circles sit in one lazy item inside a plain Column, so they are
                    // composed together rather than one at a time as they scroll into view.
                    item {
                        Column {
                            themesState.value?.forEach { theme ->
                                ThemeItem(
                                    theme,
                                    model
                                )
                            }
                        }
                    }
                    item {
                        Divider(Modifier.padding(top = 8.dp, bottom = 8.dp))
                    }
                    item {
                        Spacer(Modifier.height(8.dp))
                    }
                    item {
                        // Both the label and the checkbox write through setShowTeamMatches; the
                        // label flips the last observed value, while the checkbox passes the value
                        // it was given.
                        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            RichText(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable {
                                        model.setShowTeamMatches(!showTeamMatches.value)
                                    },
                                text = stringResource(R.string.show_team_matches),
                                clickable = false,
                            )
                            Checkbox(
                                showTeamMatches.value, { checked ->
                                    model.setShowTeamMatches(checked)
                                }
                            )
                        }
                        // These buttons are inside the same lazy item as the toggle row, so they
                        // appear right below it whenever a team theme is selected.
                        if (isThemeTeamSelected.value) {
                            Row(Modifier) {
                                // The true button edits the background (primary) colour and the
                                // false one edits the text (secondary) colour.
                                ColorPickerButton(Modifier.weight(1f), true, model)
                                ColorPickerButton(Modifier.weight(1f), false, model)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One theme circle that shrinks while pressed, applies its theme on release and starts the overlay
 * circle; the pointer interop filter needs the experimental opt-in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ThemeItem(
    theme: Theme,
    model: ThemeSettingsViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope(),
    animationOverlayController: AnimationOverlayController = LocalAnimationOverlayController.current
) {
    // True only while the model's current team id equals this theme's team id; that state fades
    // the circle and shows the tick.
    val isSelected = model.teamIdLiveData
        .map {
            it == theme.teamId
        }.observeAsState(false)


    // A selected circle fades to half opacity, and a deselected one animates back to full opacity.
    val alpha = animateFloatAsState(
        if(isSelected.value) 0.5f else 1f
    )

    // The default theme has no team colour of its own, so it uses the fixed dark or light colour
    // for the current palette; any other theme turns its ARGB primaryColor int into a Color.
    val circleColor = when {
        theme.isDefault() -> {
            when {
                CyreZaTheme.colors.isDark -> DefaultThemeDarkColor
                else -> DefaultThemeLightColor
            }
        }
        else -> Color(theme.primaryColor)
    }

    val tickColor = when {
        theme.isDefault() -> Color.Unspecified
        else -> CyreZaTheme.colors.selectionTint
    }

    // Runs from 0 to 1 over 800 ms; it is not driven by a clock but sampled by the frame loop in
    // the release handler.
    val animation = remember {
        TargetBasedAnimation(
            animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing),
            typeConverter = Float.VectorConverter,
            initialValue = 0f,
            targetValue = 1f
        )
    }

    var currentPlayTime by remember {
        mutableStateOf(0L)
    }

    // Progress of the overlay circle, written by the frame loop and read by the overlay Canvas.
    val scaleFactor = remember {
        mutableStateOf(0f)
    }

    // Set by ACTION_DOWN and cleared on UP or CANCEL; it drives the press shrink.
    val pressDown = remember {
        mutableStateOf(false)
    }

    // Marks a press that began with ACTION_DOWN and was not cancelled; only such a press applies
    // the theme on ACTION_UP.
    val holdCompleted = remember {
        mutableStateOf(false)
    }

    // Shrinks the circle and icon to 80% while pressed; the overlay radius is scaled by the same
    // value.
    val scaleAnim = animateFloatAsState(
        if(pressDown.value) 0.8f else 1f
    )

    // Root pixel position of the circle's top-left corner and its width, recorded in
    // onGloballyPositioned and used to centre the overlay circle on this item.
    val x = remember {
        mutableStateOf(0)
    }
    val y = remember {
        mutableStateOf(0)
    }

    val width = remember {
        mutableStateOf(0)
    }

    ComposeLifecycle(
        onResume = {
            // Circle growing from this item over the screen while the new theme is applied
            animationOverlayController.addAnimation {
                Canvas(Modifier.fillMaxSize()) {
                    val progress = scaleFactor.value
                    // Drawn only while progress is strictly between 0 and 1, so nothing shows at
                    // rest and the circle goes away once the animation reaches 1. Example: a 200
                    // px circle at (40, 300) gives the centre (140, 400); at progress 0.5 on a
                    // 1080×2400 canvas with no press scale, the radius is 2400 × 0.5 = 1200 px.
                    if (progress > 0f && progress < 1f) {
                        drawCircle(
                            color = circleColor,
                            radius = size.maxDimension * progress * scaleAnim.value,
                            center = Offset(
                                x = x.value + width.value / 2f,
                                y = y.value + width.value / 2f
                            )
                        )
                    }
                }
            }
        }
    )

    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .pointerInteropFilter {
                // Applies the theme when a press is released; other events are not consumed
                when(it.action){
                    // Returning true claims the gesture, so the later UP or CANCEL of this press
                    // reaches this filter.
                    MotionEvent.ACTION_DOWN ->{
                        pressDown.value = true
                        holdCompleted.value = true
                        true
                    }
                    MotionEvent.ACTION_UP ->{
                        pressDown.value = false
                        if(holdCompleted.value){
                            // The theme is saved and applied first, and the overlay circle then
                            // plays over the screen.
                            model.saveAndApplyTheme(theme)

                            currentPlayTime = 0L
                            // The first frame time marks the start. Each later frame samples the
                            // animation at the elapsed nanoseconds until it reports finished after
                            // 800 ms. The last sample is 1, which the overlay treats as done.
                            scope.launch {
                                val startTime = withFrameNanos { frameTime ->
                                    frameTime
                                }
                                do {
                                    val playTime = withFrameNanos { frameTime -> frameTime } - startTime
                                    currentPlayTime = playTime
                                    scaleFactor.value = animation.getValueFromNanos(playTime)
                                } while (!animation.isFinishedFromNanos(playTime))
                            }
                        }
                        // Cleared after every release, so an UP without a new DOWN cannot apply
                        // the theme again.
                        holdCompleted.value = false
                        true
                    }
                    // A cancelled gesture, for example one taken over by the parent's scrolling,
                    // undoes the press state without applying the theme.
                    MotionEvent.ACTION_CANCEL ->{
                        pressDown.value = false
                        holdCompleted.value = false
                        true
                    }
                    else -> false
                }
            }
    ){
        // onGloballyPositioned comes before scale and alpha, so the recorded position and width
        // are those of the unscaled circle.
        Box(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .aspectRatio(1f)
                .onGloballyPositioned { coordinates ->
                    x.value = coordinates.positionInRoot().x.toInt()
                    y.value = coordinates.positionInRoot().y.toInt()
                    width.value = coordinates.size.width
                }
                .scale(scaleAnim.value)
                .alpha(alpha.value)
                .background(color = circleColor, CircleShape)
        )

        // The default theme shows the app icon, while team themes load the team icon by the team
        // id string; both use the same press scale and selection fade as the circle.
        if(theme.isDefault()){
            asyncImage(
                Modifier
                    .scale(scaleAnim.value)
                    .alpha(alpha.value)
                    .size(38.dp)
                    .align(Alignment.Center),
                R.mipmap.app_icon
            )
        } else {
            teamIcon(
                Modifier
                    .scale(scaleAnim.value)
                    .alpha(alpha.value)
                    .size(38.dp)
                    .align(Alignment.Center),
                theme.teamId.toString(),
                true,
                crossfade = true
            )
        }


        // The tick covers 30% of the item and fades in and out with the selection.
        AnimatedVisibility(
            visible = isSelected.value,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(0.3f),
            enter = fadeIn(),
            exit = fadeOut()
        ){
            Box(
                Modifier
                    .fillMaxSize()
                    .background(circleColor, CircleShape)
            ) {
                Image(rememberAsyncImagePainter(R.drawable.ic_theme_selected), "theme", Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                    colorFilter = ColorFilter.tint(tickColor))
            }
        }

    }
}

/**
 * A button for editing one of the two team theme colours; isBgColor picks the primary (background)
 * colour over the secondary (text) one.
 */
@Composable
fun ColorPickerButton(
    modifier: Modifier = Modifier,
    isBgColor : Boolean,
    model: ThemeSettingsViewModel = hiltViewModel(),
){
    // The background button is drawn in the highlight colour and the text button in the card
    // background colour; the label colours below are paired to stay readable on each.
    val selectedDefaultColor = when{
        isBgColor -> CyreZaTheme.colors.highlight
        else -> CyreZaTheme.colors.cardBackground
    }

    val selectedTextColor = when{
        isBgColor -> CyreZaTheme.colors.onHighlight
        else -> CyreZaTheme.colors.highlight
    }

    val showDialog = rememberSaveable("showDialog") {
        mutableStateOf(false)
    }


    if(showDialog.value){
        // Created inside the if block, so each time the dialog opens the picker starts again from
        // this button's default colour.
        val pickedColor = remember { mutableStateOf(selectedDefaultColor) }
        // Dismissing by either path clears the theme selection and closes the dialog. Cancel only
        // clears the selection, and confirm only tracks which colour was picked.
        CyreZaDialog(
            showDialog = showDialog.value,
            dismissRequest = {
                model.clearThemeSelection()
                showDialog.value = false
            },
            onDismiss = {
                model.clearThemeSelection()
                showDialog.value = false
            },
            title = if(isBgColor) stringResource(R.string.pick_background_color) else stringResource(R.string.pick_text_color),
            text = stringResource(R.string.color_picker_hint),
            cancelText = stringResource(R.string.cancel),
            onCancel = {
                model.clearThemeSelection()
            },
            confirmText = stringResource(R.string.ok),
            onConfirm = {
                model.trackSelectedColor(isPrimary = isBgColor)
            },
            content = {
                ColorPicker(pickedColor.value) { color ->
                    if (isBgColor) model.saveColors(primaryColor = color.toArgb()) else model.saveColors(secondaryColor = color.toArgb())
                }
            }
        )
    }

    val haptics = LocalHapticFeedback.current

    Box(
        modifier
            .padding(8.dp)
            .background(selectedDefaultColor, RoundedCornerShape(4.dp))
            .border(1.dp, Color.Black.copy(alpha = 0.12f), RoundedCornerShape(4.dp))
            .clickable {
                // Gives haptic feedback on tap, then opens the dialog.
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                showDialog.value = true
            },
        contentAlignment = Alignment.Center
    ){
        Column (
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The label uses a line height equal to its 14 sp font size, so it fits tightly inside
            // the padded box.
            RichText(
                modifier = Modifier.fillMaxWidth(),
                text = if(isBgColor) stringResource(R.string.background_color) else stringResource(R.string.text_color),
                color = selectedTextColor,
                fontSize = 14.sp,
                textStyle = androidx.compose.material.LocalTextStyle.current.copy(lineHeight = 14.sp),
                fontFamily = CyreZaFontFamily,
                textAlign = TextAlign.Center,
                clickable = false,
            )
        }
    }
}
