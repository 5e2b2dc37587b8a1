/*
 * Renders a debug screen for picking a notification grouping override for three categories (match,
 * news and flex) and saves each choice through DebugNotificationGroupingViewModel. Each category's
 * stored string is observed as Compose state. Each row's toggle compares that string with the row.
 * A tap goes to an on...GroupingChanged helper, which passes the empty string for row 0 and the
 * row's label for any other row to the matching setter. Done pops the back stack.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.HeaderTitle

/**
 * Both parameters have defaults, so callers can call this with no arguments: the view model comes
 * from Hilt and the controller from the navigation composition local.
 */
@Composable
fun DebugNotificationGrouping(
    model: DebugNotificationGroupingViewModel = hiltViewModel(),
    controller: NavController = getLocalNavigationController().current.navController
) {
    // Each state holds the empty string until its LiveData emits, so on first composition row 0 of
    // every list reads as toggled.
    val matchValue = model.getMatchGroupingLiveData().observeAsState(initial = "")
    val newsValue = model.getNewsGroupingLiveData().observeAsState(initial = "")
    val flexValue = model.getFlexGroupingLiveData().observeAsState(initial = "")
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Done is a Text made clickable with an unbounded ripple and aligned to the end; remember
        // keeps one interaction source across recompositions.
        Text(
            text = "Done",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { navigateBack(controller) }
                )
                .padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .align(Alignment.End),
            color = CyreZaTheme.colors.primary,
            style = CyreZaTheme.typography.label.copy(fontSize = 16.sp)
        )
        Text(
            text = "Debug Notification groupings",
            modifier = Modifier.padding(start = 16.dp, end = 0.dp, bottom = 10.dp, top = 0.dp),
            color = CyreZaTheme.colors.textPrimary,
            style = CyreZaTheme.typography.title
        )
        // Weight 1 gives the lists the height left below the two texts above, so only this inner
        // column scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderTitle(title = "Match notification")

            // Row 0 shows the remote config value in parentheses and is toggled only when the
            // stored override is empty. Every other label is also the stored value, so it is
            // toggled only on an exact match. For example, tapping overwrite-single-match (index
            // 3) stores that text, and once the state reflects it only row 3 is toggled. A stored
            // string that matches no label leaves every row untoggled.
            listOf(
                "Remote Config Value - (${model.getMatchRemoteBehaviour()})",
                "overwrite-all",
                "overwrite-none",
                "overwrite-single-match",
                "single-match-stack",
                "overwrite-single-match-thread",
            ).forEachIndexed { index: Int, value: String ->
                SettingsListItem(
                    title = value,
                    onClick = { onMatchGroupingChanged(model, index, value, it) },
                    toggled = if (index == 0) currentMatchValue(matchValue) == "" else currentMatchValue(matchValue) == value
                )
            }
            HeaderTitle(title = "News notification")

            listOf(
                "Remote Config Value - (${model.getNewsRemoteBehaviour()})",
                "overwrite-all",
                "overwrite-none",
            ).forEachIndexed { index: Int, value: String ->
                SettingsListItem(
                    title = value,
                    onClick = { onNewsGroupingChanged(model, index, value, it) },
                    toggled = if (index == 0) currentNewsValue(newsValue) == "" else currentNewsValue(newsValue) == value
                )
            }

            HeaderTitle(title = "Flex notification")

            listOf(
                "Remote Config Value - (${model.getFlexRemoteBehaviour()})",
                "overwrite-all",
                "overwrite-none",
            ).forEachIndexed { index: Int, value: String ->
                SettingsListItem(
                    title = value,
                    onClick = { onFlexGroupingChanged(model, index, value, it) },
                    toggled = if (index == 0) currentFlexValue(flexValue) == "" else currentFlexValue(flexValue) == value
                )
            }
        }
    }
}

/**
 * Row 0 writes the empty string instead of its display label, because writing the label would fail
 * row 0's toggle test, which checks for the empty string.
 */
private fun onMatchGroupingChanged(model: DebugNotificationGroupingViewModel, index: Int, value: String, checked: Boolean) {
    model.setMatchGrouping(if (index == 0) "" else value)
}

private fun onNewsGroupingChanged(model: DebugNotificationGroupingViewModel, index: Int, value: String, checked: Boolean) {
    model.setNewsGrouping(if (index == 0) "" else value)
}

private fun onFlexGroupingChanged(model: DebugNotificationGroupingViewModel, index: Int, value: String, checked: Boolean) {
    model.setFlexGrouping(if (index == 0) "" else value)
}

/**
 * These read State.value during composition, which subscribes the caller, so a new emitted value
 * recomposes the rows.
 */
private fun currentNewsValue(newsValue: State<String>) = newsValue.value

private fun currentFlexValue(flexValue: State<String>) = flexValue.value

private fun currentMatchValue(matchValue: State<String>) = matchValue.value

/**
 * Each choice was already written when it was tapped, so nothing is saved on the way back.
 */
private fun navigateBack(controller: NavController) {
    controller.popBackStack()
}
