/*
 * Renders a debug preview of one stored notification history entry, showing it both as a
 * system-style notification card and as an in-app notification, with country and language pickers
 * that re-localize both previews live. NotificationPreviews owns the selected country and language
 * as remembered state, reads localized title, body and image from entry.data with them, and passes
 * them to InAppNotificationContent. DropDown only reports a choice through its callback, and the
 * caller writes that choice into its state, which recomposes the previews. Tapping either card
 * sends the same OpenNotification intent to onIntent.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.notifications.InAppNotificationContent
import com.belderex.notifications.R
import com.belderex.ui.basics.FocusImage
import com.belderex.ui.basics.asyncImage
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toColorOrFallback
import com.cyreza.core.ui.util.pickContrastingColor
import com.cyreza.core.universallist.old_universal_list.HeaderTitle
import java.util.Locale

/**
 * Builds a scrollable column of picker row, optional push-speed text, the system-notification card
 * and the in-app card; every localized string and image URL is recomputed on each recomposition
 * from the current country and language values.
 */
@Composable
fun NotificationPreviews(
    modifier: Modifier = Modifier,
    entry: NotificationHistoryEntry,
    onIntent: (DebugNotificationsHistoryIntent) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    )
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start

        ) {

            // Both selections start from the device default locale and, since remember has no key,
            // keep the user's choice across recompositions even if a different entry is passed in.
            val country = remember { mutableStateOf(Locale.getDefault().country) }
            val language = remember { mutableStateOf(Locale.getDefault().language) }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top

            )
            {

                // setOf drops a duplicate while keeping insertion order, so the device country is
                // always listed first and appears once: with a default of "DE" the list is DE, IT,
                // BR, MX, GB, ES, PT, NL, TR, US (10 items, not 11).
                DropDown(
                    items = setOf(Locale.getDefault().country, "DE", "IT", "BR", "MX", "GB", "ES", "PT", "NL", "TR", "US").toList(),
                    selectedItem = country.value,
                    label = "Country",
                    onItemSelected = { country.value = it }
                )


                // Same de-duplication as the country list: a device language of "en" yields seven
                // options, with "en" first.
                DropDown(
                    items = setOf(Locale.getDefault().language, "de", "it", "pt", "es", "en", "nl", "tr").toList(),
                    selectedItem = language.value,
                    label = "Language",
                    onItemSelected = { language.value = it }
                )
            }

            // Context and nav controller are read here during composition so the click lambdas
            // below can carry them inside the intent rather than reading composition locals from a
            // callback.
            val navController = LocalNavController.current.navController
            val context = LocalContext.current
            // The push-speed section is shown only when getDelay returns non-blank text; otherwise
            // both header and value are omitted.
            if (entry.getDelay().isNotBlank()) {
                HeaderTitle(title = "Push speed")
                Text(
                    text = entry.getDelay(),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            HeaderTitle(title = "System notification")
            // Tapping the card asks the handler to open the notification's target, passing the raw
            // entry data, so the result does not depend on the country or language selected.
            SquareCard(
                onClick = {
                    onIntent(
                        DebugNotificationsHistoryIntent.OpenNotification(
                            context = context,
                            navController = navController,
                            notificationData = entry.data
                        )
                    )
                },
                modifier = Modifier.padding(vertical = 28.dp),
            ) {
                Row(
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The drawable is picked by theme lightness; the circle behind it uses the
                    // entry's environment color, falling back to the theme primary, and the tint
                    // is derived from that same color so the glyph contrasts with its background.
                    Icon(
                        painter = painterResource(
                            id = if (CyreZaTheme.colors.isLight) R.drawable.forzabeat_pro else R.drawable.forzabeat
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 15.dp, end = 10.dp)
                            .size(22.dp)
                            .background(
                                entry.data.environmentColor.toColorOrFallback(
                                    selectByTheme(
                                        CyreZaTheme.colors.primary,
                                        CyreZaTheme.colors.primary
                                    )
                                ), shape = CircleShape
                            )
                            .padding(4.dp),
                        tint = entry.data.environmentColor.toColorOrFallback(
                            selectByTheme(
                                CyreZaTheme.colors.primary,
                                CyreZaTheme.colors.primary
                            )
                        ).pickContrastingColor()
                    )

                    Column(
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Title and body are fetched with the current selections, so changing a
                        // dropdown immediately shows that locale's text in the card.
                        Text(
                            text = entry.data.getNotificationTitle(
                                context,
                                country.value,
                                language.value
                            ),
                            style = CyreZaTheme.typography.headingSmall
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = entry.data.getNotificationContent(
                                context,
                                country.value,
                                language.value
                            ),
                        )

                        val imageUrl = entry.data.getLocalizedImageUrl(country.value, language.value)
                        // A non-match event shows its localized image full width at 16:9 below the
                        // text, with rounded corners.
                        if (imageUrl.isNotBlank() && !entry.data.isMatchEvent()
                        ) {
                            Spacer(modifier = Modifier.height(4.dp))
                            FocusImage(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(15.dp))
                                    .aspectRatio(16 / 9f)
                                    .fillMaxWidth(),
                                url = imageUrl
                            )
                        }
                    }

                    // The same localized URL is looked up again for the match case; since the two
                    // conditions test isMatchEvent oppositely, at most one image is ever drawn per
                    // card.
                    val matchImageUrl = entry.data.getLocalizedImageUrl(country.value, language.value)
                    if (matchImageUrl.isNotBlank() && entry.data.isMatchEvent()
                    ) {
                        // A weighted spacer consumes the row's leftover width, pushing the 32 dp
                        // match thumbnail to the trailing edge.
                        Spacer(modifier = Modifier.weight(1f))
                        asyncImage(
                            modifier = Modifier.size(32.dp),
                            model = matchImageUrl
                        )

                    }
                }

            }


            Spacer(modifier = Modifier.height(16.dp))

            // The in-app card renders through the shared in-app content composable with the same
            // selections and sends the same intent as the system card, so both previews open the
            // same target.
            HeaderTitle(title = "In-App notification")
            SquareCard(
                onClick = {
                    onIntent(
                        DebugNotificationsHistoryIntent.OpenNotification(
                            context = context,
                            navController = navController,
                            notificationData = entry.data
                        )
                    )
                },
                modifier = Modifier
            ) {
                InAppNotificationContent(
                    notificationData = entry.data,
                    country = country.value,
                    language = language.value
                )
            }
        }
    }
}

/**
 * Shows a bold label over the current value, and opens a menu of items on tap. It never changes
 * selectedItem itself; the caller must update the state it passes back in for the new value to
 * appear.
 */
@Composable
fun DropDown(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedItem: String,
    label: String,
    onItemSelected: (String) -> Unit
) {
    // Menu visibility is local to each DropDown instance, so the country and language pickers open
    // and close independently.
    var expanded by remember { mutableStateOf(false) }

    // Clipping before clickable bounds the ripple to the rounded shape, and padding after
    // clickable keeps the padded area inside the touch target.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { expanded = true }
            .padding(8.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = label,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = selectedItem,
                modifier = Modifier.padding(8.dp),
                fontSize = 16.sp
            )
        }

        // The menu is anchored to this Box; dismissing it by tapping outside or pressing back only
        // closes it and reports no selection.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(CyreZaTheme.colors.surface)
        ) {
            // Each option reports its value and then closes the menu, so one tap both selects and
            // dismisses.
            items.forEachIndexed { _, item ->
                DropdownMenuItem(
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    }
                ) {
                    Text(text = item)
                }
            }
        }
    }
}
