/*
 * Renders the rounds screen inside a full-size centered Box and picks its state from
 * initialResource. Without data it shows at most an error view; otherwise it shows a button, a
 * title and the rounds list. The round indices, list and past count are forwarded unchanged to
 * RoundsListView. User actions leave only through the three callbacks, so the caller owns loading,
 * retry and closing.
 */
package com.belderex.competitionfeature.rounds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.competitionfeature.rounds.ui.components.RoundsListView
import com.belderex.core.R
import com.belderex.core.models.Round
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.ui.basics.TextButton
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.ui.components.DataErrorEmptyState

@Composable
fun RoundsScreenContent(
    initialResource: DataResource<UniversalWrapperDomainModel>?,
    dataResource: DataResource<*>?,
    onDoneClicked: () -> Unit,
    currentRoundIndex: Int,
    nextRoundIndex: Int,
    roundsList: List<Round>,
    pastCount: Int,
    onRoundsSelected: (Int) -> Unit,
    onDataErrorAction: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Without initial data only an error state is shown
        if (initialResource?.data == null) {
            // dataResource is checked separately from initialResource. When initialResource has no
            // data and dataResource is null, Loading or Success, the screen stays blank, so no
            // loading indicator comes from this composable.
            if (dataResource != null && dataResource is DataResource.Error<*>) {
                Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
                    DataErrorEmptyState(
                        e = dataResource,
                        dataErrorAction = onDataErrorAction
                    )
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Modifier.align(Alignment.End) overrides the Column's centered horizontal
                // alignment for this child only, which places the button at the trailing edge;
                // onDoneClicked is passed through as its click handler.
                TextButton(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.m),
                    onClick = onDoneClicked
                )
                Text(
                    text = stringResource(R.string.r1),
                    modifier = Modifier.padding(start = 16.dp, bottom = 10.dp),
                    style = CyreZaTheme.typography.bodyLarge,
                    color = CyreZaTheme.colors.primary
                )
                // weight(1f) gives the list all the height left after the button and title, so
                // those header rows keep their size and the list is measured within the remaining
                // space.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    RoundsListView(
                        currentRoundIndex = currentRoundIndex,
                        nextRoundIndex = nextRoundIndex,
                        roundsList = roundsList,
                        pastCount = pastCount,
                        onRoundsSelected = onRoundsSelected
                    )
                }
            }
        }
    }
}
