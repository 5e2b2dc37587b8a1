package com.belderex.notifications.history.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * ComposableSingletons is an object that holds static composable lambdas.
 * It follows the same pattern as Compose's internal ComposableSingletons.
 */
object ComposableSingletons {
    
    /**
     * Held in an object so each lambda is created once and the same instance is reused on every
     * recomposition.
     */
    val removeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Remove",
            tint = CyreZaTheme.colors.textSecondary
        )
    }
    
    val addButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Add")
    }
    
    val doneButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Done")
    }
}
