/*
 * Renders the support form as a Compose screen: a header with close and send icons, an email
 * field, a divider and a message field in a lazy column, with a progress overlay on top while a
 * send is running. Field values, the submit flag and the sending flag are read from the view
 * model. Edits go back through setEmail and setMessage, and sending is handed to model.send with
 * the current context. The view model gets its navigation controller from a one-time launched
 * effect. Connectivity is checked on each resume and on each send tap, and that check drives the
 * offline banner.
 */
@file:JvmName("SupportDialogKt")
@file:JvmMultifileClass

package com.belderex.homefeature.settings.support

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.base.util.Utils
import com.belderex.homefeature.R
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavigation
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.belderex.core.R as CoreR

/**
 * Dialog screen for the support form.
 *
 * @param model View model providing form state and submit behavior.
 * @param expanded When true the form takes 80% of the available height; otherwise it takes the full height
 * and a dimmed bar is drawn over the status bar area.
 * @param controller Navigation controller used to close the dialog.
 */
@Composable
fun SupportDialog(model: SupportDialogViewModel = hiltViewModel(), expanded: Boolean, controller: NavController = LocalNavigation.current.navController) {
    // Delegating through by reads the view model's Compose state, so each change to these values
    // recomposes this screen.
    val email by model.email
    val message by model.message
    // canSubmit is LiveData, and the initial value of false keeps the send icon dimmed until the
    // first value arrives.
    val canSubmit by model.canSubmit.observeAsState(initial = false)
    val sending by model.sendingState
    val keyboardController = LocalSoftwareKeyboardController.current
    // One colour set serves both fields. The transparent background and indicator lines let the
    // fields blend into the list, and separate one-dp boxes draw the dividers instead.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        cursorColor = CyreZaTheme.colors.primary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        focusedLabelColor = CyreZaTheme.colors.primary
    )
    val context = LocalContext.current
    // getTop with the current density gives the status bar inset in pixels. For a 72 px inset, the
    // dimmed bar below is shifted to y = -72.
    val heightOffset = WindowInsets.statusBars.getTop(LocalDensity.current)
    // Visibility of the banner below the header; its target follows Utils.isOffline.
    val noInternetVisibility = remember { MutableTransitionState(false) }
    // The key is a constant string, so the effect runs once when the screen enters composition and
    // not again on recomposition.
    LaunchedEffect("onLaunch") {
        model.navController = controller
    }
    // On every resume this logs a page impression with the previous origin and refreshes the
    // banner target, so a connectivity change made while the screen was in the background shows up
    // on return.
    ComposeLifecycle(onResume = {
        val analytics = model.analytics
        analytics.logPageImpression("support", analytics.previousOrigin)
        noInternetVisibility.targetState = Utils.isOffline(context)
    })
    Box(modifier = Modifier.fillMaxSize()) {
        // When expanded, the list fills 80% of the height and paints the background only there.
        // The rest of the outer Box has no background of its own.
        LazyColumn(modifier = Modifier.fillMaxWidth().fillMaxHeight(if (expanded) .8f else 1f).background(CyreZaTheme.colors.background),
            verticalArrangement = Arrangement.Top
        ) {
            item {
                // The header is 100 dp tall and the 76 dp row sits at its bottom. That leaves a 24
                // dp strip at the top where the offline banner, aligned to TopCenter, appears.
                Box(modifier = Modifier.height(100.dp), contentAlignment = Alignment.BottomCenter) {
                    Row(modifier = Modifier.height(76.dp), verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = rememberAsyncImagePainter(R.drawable.ic_close),
                            contentDescription = "close",
                            modifier = Modifier.clickable {
                                // The event is logged before the pop, so it is recorded while this
                                // screen is still on the back stack.
                                model.analytics.logEvent("go_back")
                                controller.popBackStack()
                            }.padding(horizontal = 16.dp, vertical = 8.dp).size(28.dp),
                            colorFilter = ColorFilter.tint(CyreZaTheme.colors.onBackground)
                        )
                        Text(stringResource(CoreR.string.support_title), style = CyreZaTheme.typography.title)
                        // The weighted empty box takes up all the free row width, which pushes the
                        // send icon to the end.
                        Box(modifier = Modifier.weight(1f))
                        Image(painter = rememberAsyncImagePainter(R.drawable.ic_send),
                            contentDescription = "send",
                            modifier = Modifier.padding(end = 16.dp).size(35.dp).clickable {
                                // Before calling send, the tap refreshes the offline banner and
                                // hides the soft keyboard.
                                noInternetVisibility.targetState = Utils.isOffline(context)
                                keyboardController?.hide()
                                model.send(context)
                            },colorFilter = ColorFilter.tint(
                                (if(canSubmit && CyreZaTheme.colors.isLight) {
                                    CyreZaTheme.colors.primary
                                } else {
                                    CyreZaTheme.colors.onBackground
                                }).copy(alpha = if (canSubmit) 1f else 0.38f)
                            )
                        )
                    }
                    // A one-dp divider is drawn along the bottom edge of the header box.
                    Box(modifier = Modifier.align(Alignment.BottomCenter).background(CyreZaTheme.colors.divider).fillMaxWidth().height(1.dp))
                    // The banner enters from a full height above its place, after a 200 ms delay,
                    // with a fade-in. On exit it slides back up by its own height and fades out.
                    AnimatedVisibility(visibleState = noInternetVisibility,
                        modifier = Modifier.align(Alignment.TopCenter),
                        enter = slideIn(tween(delayMillis = 200)) { IntOffset(0, -it.height) } + fadeIn(),
                        exit = slideOut { IntOffset(0, -it.height) } + fadeOut()
                    ) {
                        Text(stringResource(CoreR.string.no_internet_connection))
                    }
                }

            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.width(16.dp))
                    Text(text="E-Mail:")
                    // A single-line field with the email keyboard type. The Next action is given
                    // an empty handler.
                    TextField(value = email,
                        onValueChange = { newText ->
                            model.setEmail(newText)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(stringResource(CoreR.string.support_email_hint)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { }
                        ),
                        singleLine = true,
                        colors = textFieldColors
                    )
                }

            }
            item {
                // A full-width one-dp divider separates the email row from the message field.
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(CyreZaTheme.colors.divider))
            }
            item {
                // This field is not single-line, so the message can span several lines. Each
                // sentence starts capitalised.
                TextField(value = message,
                    onValueChange = { newText ->
                        model.setMessage(newText)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(stringResource(CoreR.string.support_message_hint)) },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = { }
                    ),
                    colors = textFieldColors
                )
            }
        }
        // This overlay is declared after the list inside the same Box, so it draws on top of it.
        // It fades in and out as the view model's sending state changes.
        AnimatedVisibility(visible = sending,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
    // When not expanded, an extra bar is drawn outside the Box. The offset moves it up by the
    // status bar height so that it covers that area.
    if (!expanded) {
        // Dimmed bar covering the status bar area above the dialog
        Box(modifier = Modifier.offset { IntOffset(0, -heightOffset) }.fillMaxWidth()
            .windowInsetsTopHeight(WindowInsets.statusBars).background(CyreZaTheme.colors.background)) {
            // A 30% black layer over the background colour gives the bar its dimmed tone.
            Box(modifier = Modifier.background(Color.Black.copy(alpha = 0.3f)).fillMaxSize())
        }
    }
}
