/*
 * Stacks competition rows in a column whose height, in dp, is given by the caller. Entries with a
 * null item are skipped, and the rest are passed to TopLeagueItem with their index, their current
 * visibility state and the list's last index.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belderex.core.models.coredata.Competition
import com.belderex.ui.AnimatedItem

@Composable
fun TopLeaguesSection(
    list: List<AnimatedItem<Competition>>,
    height: Float,
) {
    Column(
        modifier = Modifier
            .height(height.dp)
            .fillMaxWidth(),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        list.forEachIndexed { index, it ->
            val competition = it.item ?: return@forEachIndexed
            // Keying by competition id keeps each row's composition state tied to its competition
            // when the list changes order.
            key(competition.id) {
                // Both index and lastIndex count every entry in list, including skipped null ones.
                TopLeagueItem(index, competition, it.visibility.currentState,list.lastIndex)
            }
        }
    }
}
