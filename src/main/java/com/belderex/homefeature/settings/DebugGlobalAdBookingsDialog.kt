/*
 * Shows a full-screen debug dialog that lists global ad bookings read from
 * DebugSettingsViewModel.globalAdBookingsFlow. Each booking is an expandable card. Its header sums
 * up the booking's key, date range, entity and country, app and device filters, with a badge
 * showing the ad count, coloured by whether the booking is enabled. The expanded body lists each
 * global ad's fields, colour swatch and script. Each card keeps its own MutableTransitionState in
 * remember. The header tap handler and the body click both flip it, and the same object is handed
 * to BaseExpandableCard as its expandedState.
 */
package com.belderex.homefeature.settings

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.competitionIcon
import com.belderex.ui.composition_locals.LocalSpacing
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.components.expandable_card.BaseExpandableCard
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable
import androidx.compose.ui.graphics.Color
import com.cyreza.core.ui.util.toColorOrFallback
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Composes nothing unless shouldShowDialog is true, so the caller owns the visibility flag and
 * must clear it in dismissDialog. The view model defaults to a Hilt-provided instance.
 * dismissDialog is wired both to the system dismiss request and to taps on the dialog's own
 * column.
 */
@Composable
fun DebugGlobalAdBookingsDialog(
    shouldShowDialog: Boolean,
    viewModel: DebugSettingsViewModel = hiltViewModel(),
    dismissDialog: () -> Unit,
) {
    if (shouldShowDialog) {
        // usePlatformDefaultWidth = false drops the platform's fixed dialog width. Together with
        // fillMaxSize on the column, the content then spans the whole window.
        Dialog(
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            ),
            onDismissRequest = dismissDialog,
        ) {
            // The theme's spacing value drives both margins below. For example, a spacing of 16.dp
            // gives 16.dp at the sides and 24.dp at the top and bottom, while a spacing of 0.dp
            // gives no margin at all.
            val spacing = LocalSpacing.current
            // The click handler comes first in the chain, so it also covers the padded margin. The
            // background is applied after the padding, so that margin stays transparent. A tap on
            // the title, the margin or any area no child consumes therefore closes the dialog.
            Column(
                modifier = Modifier
                    .noRippleClickable {
                        dismissDialog()
                    }
                    .padding(
                        horizontal = spacing,
                        // no vertical inset when there is no horizontal spacing
                        vertical = if (spacing == 0.dp) {
                            0.dp
                        } else {
                            24.dp
                        }
                    )
                    .background(
                        CyreZaTheme.colors.background,
                    )
                    .fillMaxSize()
            ) {
                // Centred title across the full width, separated from the list by the divider that
                // follows.
                Text(
                    text = "Global Ad Bookings",
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    style = CyreZaTheme.typography.title,
                    textAlign = TextAlign.Center,
                )
                Divider()
                // Starts with an empty list, so the dialog shows only the title until the flow
                // emits. Collection follows the lifecycle and pauses while the owner is below
                // STARTED, which is the default minimum state of collectAsStateWithLifecycle.
                val globalAdBookings by viewModel.globalAdBookingsFlow.collectAsStateWithLifecycle(
                    initialValue = listOf()
                )

                // weight(1f) gives the list all the height left below the title and divider, so
                // long content scrolls inside the dialog rather than pushing it off screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // No key is passed to items, so each item's remembered state is tied to its
                    // position in the list. If the list reorders, a card's expanded state stays at
                    // the old index rather than following the booking.
                    items(globalAdBookings) { bookingItem ->
                        val transitionState = remember {
                            // Every card starts collapsed. The header tap and the body click both
                            // set targetState to the negation of currentState, and the same object
                            // drives BaseExpandableCard's expandedState.
                            MutableTransitionState(false)
                        }
                        var visibleForDeveloper by remember {
                            mutableStateOf(false)
                        }
                        SquareCard {
                            // The header and content lambdas share the transitionState captured
                            // above. Tapping either part toggles the same card.
                            BaseExpandableCard(

                                header = {
                                    Row(
                                        modifier = Modifier
                                            .pointerInput(Unit) {
                                                // tap expands or collapses the card, long press toggles the developer flag
                                                detectTapGestures(
                                                    onTap = {
                                                        transitionState.targetState =
                                                            !transitionState.currentState
                                                    },
                                                    onLongPress = {
                                                        visibleForDeveloper = !visibleForDeveloper
                                                    }
                                                )
                                            }
                                            .fillMaxWidth()
                                            .padding(8.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // weight(1f) lets the text column take all the row width
                                        // left after the fixed 21.dp badge on the right.
                                        Column(
                                            modifier = Modifier.weight(1f)
                                        ) {

                                            // A booking with a null key is labelled "unknown"
                                            // rather than left blank.
                                            BookingHeaderText(
                                                bookingItem.booking.key ?: "unknown"
                                            )

                                            // A 1.dp spacer between the key line and the date
                                            // range line.
                                            Box(modifier = Modifier.height(1.dp))

                                            // The text is remembered per bookingItem, so it is
                                            // rebuilt only when a different item object arrives at
                                            // this position.
                                            val fromAndToText by remember(bookingItem) {
                                                derivedStateOf {

                                                    // Both ends of the range are printed in Joda's
                                                    // medium date-time style, converted to the device's
                                                    // default time zone. The result has the form "<from>
                                                    // - <to> " with a trailing space.
                                                    val dateFormatter = DateTimeFormat.mediumDateTime().withZone(
                                                        DateTimeZone.getDefault()
                                                    )

                                                    dateFormatter.print(
                                                        bookingItem.booking.fromDateTime
                                                    ) + " - " + dateFormatter.print(bookingItem.booking.toDateTime) + " "
                                                }
                                            }
                                            BookingHeaderText(text = fromAndToText)

                                            // The entity line appears only when entityIdType is
                                            // non-null. The id is interpolated as it stands, so a
                                            // missing id prints as "(null)". For example, type
                                            // competition with id 42 reads "Entity: [competition]
                                            // (42)".
                                            bookingItem.booking.entityIdType?.let {

                                                // IntrinsicSize.Min sets the row's height to that of
                                                // its text. The icon's fillMaxHeight then makes it
                                                // exactly one text line tall.
                                                Row(
                                                    modifier = Modifier.height(IntrinsicSize.Min),
                                                    verticalAlignment = Alignment.CenterVertically
                                                ) {
                                                    BookingHeaderText(
                                                        text = "Entity: [$it] (${bookingItem.booking.entityId})",
                                                    )

                                                    // An icon is added only when an entityId is present
                                                    // and the type string equals "competition". The id
                                                    // is passed to competitionIcon through toInt. Every
                                                    // other type shows just the text line.
                                                    bookingItem.booking.entityId?.let { entityId ->
                                                        when (it) {
                                                            "competition" -> {
                                                                competitionIcon(
                                                                    modifier = Modifier
                                                                        .padding(start = 3.dp)
                                                                        .fillMaxHeight(),
                                                                    competitionId = entityId.toInt(),
                                                                )
                                                            }

                                                            else -> {}
                                                        }
                                                    }
                                                }
                                            }

                                            // Each of the five filter lines (whitelist and
                                            // blacklist of countries, of apps, and device types)
                                            // is composed only when its field is non-null. Each
                                            // shows that field's string form after a fixed prefix.
                                            bookingItem.booking.whitelistCountries?.let {
                                                BookingHeaderText(
                                                    text = "Only in $it",
                                                )
                                            }

                                            bookingItem.booking.blacklistCountries?.let {
                                                BookingHeaderText(
                                                    text = "Not in $it",
                                                )
                                            }

                                            bookingItem.booking.whitelistApps?.let {
                                                BookingHeaderText(
                                                    text = "Only for $it",
                                                )
                                            }

                                            bookingItem.booking.blacklistApps?.let {
                                                BookingHeaderText(
                                                    text = "Not for $it",
                                                )
                                            }
                                            bookingItem.booking.deviceTypes?.let {
                                                BookingHeaderText(
                                                    text = "Compatible device types: $it"
                                                )
                                            }

                                        }
                                        // The badge is a 21.dp rounded square, filled with
                                        // successColor when the booking is enabled and
                                        // disabledBackground otherwise.
                                        Box(
                                            modifier = Modifier
                                                .size(21.dp)
                                                .background(
                                                    color = if (bookingItem.enabled) {
                                                        CyreZaTheme.colors.successColor
                                                    } else {
                                                        CyreZaTheme.colors.disabledBackground
                                                    },
                                                    shape = RoundedCornerShape(
                                                        4.dp
                                                    )
                                                ),
                                        ) {
                                            // Shows the number of global ads. When globalAds is
                                            // null, the safe call yields null and toString renders
                                            // the text "null" rather than "0".
                                            Text(
                                                modifier = Modifier.align(Alignment.Center),
                                                text = bookingItem.booking.globalAds?.size.toString(),
                                                color = CyreZaTheme.colors.onPrimary,
                                                style = CyreZaTheme.typography.caption,
                                            )
                                        }
                                    }
                                },
                                content = {
                                    Column(
                                        modifier = Modifier
                                            .noRippleClickable {
                                                // Clicking anywhere in the expanded body also
                                                // toggles the card, so it collapses it. Because this
                                                // click is consumed here, it does not reach the
                                                // dialog-level dismiss handler.
                                                transitionState.targetState =
                                                    !transitionState.currentState
                                            }
                                            .padding(
                                                8.dp
                                            ),
                                    ) {
                                        // One block per ad, each preceded by a divider with 5.dp
                                        // vertical padding. A null globalAds list leaves the body
                                        // empty.
                                        bookingItem.booking.globalAds?.forEach {
                                            Divider(modifier = Modifier.padding(vertical = 5.dp))

                                            // Identity and timestamps are printed with plain
                                            // string interpolation, so any null field shows as
                                            // "null".
                                            Text(text = "id: ${it.id}")
                                            Text(text = "created: ${it.createdAt}")
                                            Text(text = "updated: ${it.updatedAt}")
                                            Text(text = "type: ${it.type}")

                                            // Width and height are joined as "W x H", for example
                                            // "320 x 50".
                                            Text(text = "size: ${it.width} x ${it.height}")
                                            Text(text = "screenName: ${it.screenName}")
                                            // IntrinsicSize.Min makes the row as tall as the
                                            // bgColor text. That lets the swatch next to it size
                                            // itself from that height.
                                            Row(
                                                modifier = Modifier.height(IntrinsicSize.Min),
                                            ) {
                                                // The same selectByTheme(bgColor, bgColorDark)
                                                // result is printed here and parsed into the swatch
                                                // colour below, so the text and the circle always
                                                // describe the same value.
                                                Text(text = "bgColor: ${selectByTheme(it.bgColor, it.bgColorDark)}")

                                                // A 4.dp horizontal gap between the colour text and
                                                // its swatch.
                                                Box(modifier = Modifier.width(4.dp))

                                                // fillMaxHeight plus aspectRatio(1f) gives a square
                                                // as tall as the text line, which CircleShape turns
                                                // into a circle. If the colour string can't be
                                                // parsed, toColorOrFallback gets Color.Unspecified,
                                                // and the bordered outline stays visible.
                                                Box(
                                                    modifier = Modifier
                                                        .border(
                                                            1.dp,
                                                            CyreZaTheme.colors.disabledBackground,
                                                            CircleShape
                                                        )
                                                        .background(
                                                            color = selectByTheme(it.bgColor, it.bgColorDark).toColorOrFallback(Color.Unspecified),
                                                            CircleShape
                                                        )
                                                        .fillMaxHeight()
                                                        .aspectRatio(
                                                            1f,
                                                        )
                                                )
                                            }

                                            // A 5.dp gap before the script text.
                                            Box(modifier = Modifier.height(5.dp))

                                            // The script is wrapped in a string template, so a
                                            // null script is shown as the text "null" instead of
                                            // being skipped.
                                            Text(text = "${it.script}")
                                        }
                                    }
                                },
                                expandedState = transitionState,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared caption-style Text for every line of the card header, giving each header line the same
 * typography.
 */
@Composable
private fun BookingHeaderText(text: String) {
    Text(
        text = text,
        style = CyreZaTheme.typography.caption,
    )
}
