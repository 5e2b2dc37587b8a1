/*
 * Builds a dialog for composing notification search conditions: a list of rows, each pairing a
 * search property with a value, plus buttons to add rows and to finish. SearchDialog keeps the
 * condition list in Compose state and passes that list to the view model once. It renders one
 * SearchConditionRow per entry, and each row reports property picks, value edits and removal back
 * through callbacks that rewrite the list by index. The properties offered in each row's menu and
 * by the Add button are derived from the properties the list does not yet use. Pressing Done sends
 * the ShowSearchResult intent before dismissing.
 */
package com.belderex.notifications.history.search

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belderex.notifications.history.DebugNotificationHistoryViewModel
import com.belderex.notifications.history.DebugNotificationsHistoryIntent
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.pickContrastingColor
import java.util.Calendar

@Composable
@Suppress("ktlint:standard:function-naming")
private fun SearchConditionRow(
    properties: List<NotificationSearchProperty>,
    condition: SearchCondition,
    onRemove: () -> Unit,
    onPropertySelected: (String) -> Unit,
    onValueChanged: (String) -> Unit,
) {
    // Date picker
    val cal = Calendar.getInstance()
    // This flag drives the platform date picker: while it is set, the block below stays in
    // composition and its effect opens the picker.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        val context = LocalContext.current
        val datePicker =
            remember(cal, onValueChanged) {
                // Writes the picked day into cal and reports it upward. Calendar months are
                // zero-based, so month index 2 is written as 3, and no padding is added, so day 5
                // of that month gives a string starting 5-3-.
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    cal[year, month] = day
                    showDialog.value = false
                    // Formats the date as day-month-year
                    onValueChanged("${cal.get(Calendar.DAY_OF_MONTH)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.YEAR)}")
                }
            }

        // The platform dialog is built and shown once each time showDialog becomes set. Picking a
        // date or dismissing the dialog clears the flag.
        LaunchedEffect(Unit) {
            // The picker opens on cal's fields, which hold the current time because cal comes from
            // Calendar.getInstance on this composition.
            DatePickerDialog(
                context,
                datePicker,
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH],
            ).apply { setOnDismissListener { showDialog.value = false } }.show()
        }
    }

    // Row-local UI state is seeded from condition only when this row first enters composition. A
    // property change replaces the condition object and so the row's key, which restarts this
    // state.
    val menuExpanded = remember { mutableStateOf(false) }
    val selectedProperty = remember { mutableStateOf(condition.property) }
    val presetDialogText = remember { mutableStateOf(condition.value) }

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier =
                Modifier
                    .padding(2.dp)
                    .clickable { menuExpanded.value = true },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the display name for the locally selected property. The whole inner row is the
            // tap target that opens the menu.
            Text(
                text = NotificationSearchProperty.displayNameForName(selectedProperty.value),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "Drop down arrow",
                tint = CyreZaTheme.colors.accent,
            )
        }

        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            modifier = Modifier.background(CyreZaTheme.colors.surface),
        ) {
            // The list holds only properties no row uses yet, so the row's own current property is
            // not offered. A pick reports the enum name upward and updates the local label at
            // once.
            properties.forEach { property ->
                DropdownMenuItem(
                    text = { Text(text = property.displayName, color = MaterialTheme.colors.onSurface) },
                    onClick = {
                        onPropertySelected(property.name)
                        selectedProperty.value = property.name
                        menuExpanded.value = false
                    },
                )
            }
        }

        Spacer(modifier = Modifier.width(2.dp))

        // The timestamp property gets a date button instead of free text, and the match is made on
        // the enum name string.
        if (selectedProperty.value == "RECEIVED_AT_TIMESTAMP") {
            // The label reads condition.value rather than local state, showing Select Date while
            // that value is empty.
            Button(
                { showDialog.value = true },
                modifier = Modifier.weight(1f),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = CyreZaTheme.colors.accent,
                        contentColor = CyreZaTheme.colors.accent.pickContrastingColor(),
                    ),
            ) { Text(text = if (condition.value.isEmpty()) "Select Date" else condition.value) }
        } else {
            // Displays the row-local text and forwards every edit to onValueChanged, which writes
            // into the shared condition.
            TextField(
                value = presetDialogText.value,
                onValueChange = {
                    presetDialogText.value = it
                    onValueChanged(it)
                },
                modifier = Modifier.weight(1f),
                colors =
                    TextFieldDefaults.colors(
                        focusedTextColor = CyreZaTheme.colors.accent,
                        unfocusedTextColor = CyreZaTheme.colors.accent,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = CyreZaTheme.colors.accent,
                        selectionColors = TextSelectionColors(Color.Transparent, CyreZaTheme.colors.highlight),
                        focusedIndicatorColor = CyreZaTheme.colors.accent,
                    ),
            )
        }

        Spacer(modifier = Modifier.width(2.dp))

        // Removal is handled by the parent by index, and removing the last row closes the dialog.
        IconButton(onClick = onRemove) { Text("X", color = MaterialTheme.colors.onSurface) }
    }
}

/**
 * Hosts the editable condition list, keeps the set of unused properties in sync with it, and
 * triggers the search on Done.
 */
@Composable
fun SearchDialog(
    viewModel: DebugNotificationHistoryViewModel,
    onDismiss: () -> Unit,
) {
    // Starts with one empty condition on the first enum entry, so the dialog never opens with no
    // rows.
    val searchConditions =
        remember {
            mutableStateListOf(
                SearchCondition(
                    property = NotificationSearchProperty.entries.first().name,
                    value = "",
                ),
            )
        }
    val unusedProperties =
        remember {
            // Recomputes whenever searchConditions changes, keeping each enum entry, in enum
            // order, that no condition uses. For example, entries A, B, C with conditions on A and
            // C yield [B]. The isNotEmpty guard only skips the inner scan, so with no conditions
            // every entry is kept.
            derivedStateOf {
                val result = mutableListOf<NotificationSearchProperty>()
                for (property in NotificationSearchProperty.entries) {
                    if (searchConditions.isNotEmpty()) {
                        var found = false
                        for (sc in searchConditions) {
                            if (sc.property == property.name) {
                                found = true
                                break
                            }
                        }
                        if (found) continue
                    }
                    result.add(property)
                }
                result
            }
        }

    // Publishes the search conditions to the view model
    LaunchedEffect(key1 = searchConditions) {
        // The key is the remembered list itself, which never changes, so this assignment runs once
        // when the dialog enters composition and hands over the list object, not its contents at
        // that moment.
        viewModel.searchConditions.value = searchConditions
    }

    // With the platform default width turned off, the dialog's width comes from its content, here
    // the Surface with 20dp side padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = CyreZaTheme.colors.surface,
            modifier =
                Modifier
                    .padding(horizontal = 20.dp),
        ) {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Runs during composition and calls onDismiss directly, so removing the last row
                // closes the dialog.
                if (searchConditions.isEmpty()) {
                    onDismiss()
                }

                LazyColumn {
                    // Rows are keyed by the identity of the condition object. Value edits mutate
                    // the object in place and keep the key. A property pick stores a copy, which
                    // gets its own key and so a fresh row whose remembered state is seeded from
                    // the copy.
                    itemsIndexed(
                        searchConditions,
                        key = { _, condition -> System.identityHashCode(condition) },
                    ) { index, _ ->
                        SearchConditionRow(
                            properties = unusedProperties.value,
                            condition = searchConditions[index],
                            onRemove = { searchConditions.removeAt(index) },
                            onPropertySelected = { searchConditions[index] = searchConditions[index].copy(property = it) },
                            onValueChanged = { searchConditions[index].value = it },
                        )
                    }
                }

                // Adds a spacer between the end of the condition list and the done + add buttons
                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    val btnColour =
                        ButtonDefaults.buttonColors(
                            containerColor = CyreZaTheme.colors.accent,
                            contentColor = CyreZaTheme.colors.accent.pickContrastingColor(),
                        )

                    // Appends a condition for the first unused property in enum order, with an
                    // empty value.
                    Button(
                        onClick = {
                            searchConditions.add(
                                SearchCondition(
                                    property = unusedProperties.value.first().name,
                                    value = "",
                                ),
                            )
                        },
                        colors = btnColour,
                        // Only enabled while some property is still unused
                        enabled = unusedProperties.value.isNotEmpty(),
                    ) { Text("Add") }

                    // Asks the view model to show results for the conditions it was given, then
                    // closes the dialog.
                    Button(
                        onClick = {
                            viewModel.onIntent(DebugNotificationsHistoryIntent.ShowSearchResult)
                            onDismiss()
                        },
                        colors = btnColour,
                    ) { Text("Done") }
                }
            }
        }
    }
}
