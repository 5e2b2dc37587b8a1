package com.cyreza.core.competition.domain.usecase

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.a_newstructure.ui.model.TableViewMode
import javax.inject.Singleton

/**
 * UseCase responsible for calculating the appropriate TableViewMode
 * based on screen width and expansion state.
 * 
 * This encapsulates the business logic for determining how the table
 * should be presented based on the available width.
 */
@Singleton
class CalculateTableViewModeUseCase {
    
    /**
     * Calculates the appropriate TableViewMode based on screen width and expansion state
     * 
     * @param width The current screen width
     * @param isExpanded Whether the row is in expanded state
     * @return The appropriate TableViewMode
     */
    operator fun invoke(width: Dp, isExpanded: Boolean): TableViewMode {
        // Branches are tested top to bottom, so each bound is an exclusive upper limit and the
        // thresholds must stay ascending. Example: 300.dp fails the first test and yields
        // XSmallDevice. From 520.dp up, isExpanded is ignored.
        return when {
            width < 270.dp -> TableViewMode.XXSmallDevice(isExpanded)
            width < 325.dp -> TableViewMode.XSmallDevice(isExpanded)
            width < 375.dp -> TableViewMode.SmallDevice(isExpanded)
            width < 520.dp -> TableViewMode.Normal(isExpanded)
            else -> TableViewMode.Tablet
        }
    }
}
