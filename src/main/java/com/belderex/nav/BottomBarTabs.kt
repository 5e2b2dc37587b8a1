/*
 * Draws the app's bottom navigation bar in Compose: each BottomNavObject becomes one equally wide,
 * clickable column with an optional icon above its title. Selection is worked out for each tab by
 * comparing its route with the current route, so the caller owns the navigation state and only
 * gets tab clicks back.
 */
package com.belderex.nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * One bottom tab: its route and title come from [bottomNavTab]; [icon] and [selectedIcon] are
 * drawables, -1 when the tab shows its title only.
 */
data class BottomNavObject(
    val bottomNavTab: BottomNavTab,
    val icon: Int,
    val selectedIcon: Int,
)

/**
 * The row of bottom tabs. The tab whose route is [bottomBarCurrentRoute] is drawn selected; a tap
 * hands the tab to [onBottomNavItemClick].
 */
@Composable
fun BottomBarTabs(
    navigationItems: List<BottomNavObject>,
    bottomBarCurrentRoute: String,
    onBottomNavItemClick: (BottomNavObject) -> Unit,
) {
    /**
     * Full width and 56 dp tall; because every column below takes weight 1f, the width is split
     * evenly, e.g. four tabs on a 360 dp wide bar get 90 dp each.
     */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // If several tabs share the current route, all of them draw selected; if no route matches,
        // none does.
        navigationItems.forEach { item ->
            val selected = item.bottomNavTab.route == bottomBarCurrentRoute
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onBottomNavItemClick(item) }
                    .padding(vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val iconRes = if (selected) item.selectedIcon else item.icon
                // -1 means the tab has no drawable, so the Image is left out and only the title is
                // drawn.
                if (iconRes != -1) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
                // Title colour follows the same selection test as the icon: primary for the
                // selected tab, textSecondary for the rest.
                Text(
                    text = stringResource(item.bottomNavTab.titleResource),
                    color = if (selected) CyreZaTheme.colors.primary else CyreZaTheme.colors.textSecondary,
                )
            }
        }
    }
}
