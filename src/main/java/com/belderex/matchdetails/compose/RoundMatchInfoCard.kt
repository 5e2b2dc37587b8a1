/*
 * Renders a square card holding an optional divider above a clickable list row with a title, a
 * subtitle and a 27 dp image loaded by AsyncImage.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belderex.ui.basics.AsyncImage
import com.belderex.ui.basics.SimpleListItem
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.components.Divider

@Composable
fun RoundMatchInfoCard(
    title: String,
    subtitile: String,
    image: Int,
    showDivider: Boolean,
    onClick: (NavController) -> Unit,
    controller: NavController = LocalNavController.current.navController
) {
    SquareCard {
        if (showDivider) {
            Divider()
        }
        // A click hands the controller to onClick, so the caller chooses where to navigate; by
        // default this is the one from LocalNavController.
        SimpleListItem(
            Modifier.clickable { onClick(controller) },
            title,
            subtitile,
            {
                AsyncImage(
                    Modifier.size(27.dp),
                    image,
                    true
                )
            },
            null,
            true
        )
    }
}
