/*
 * Composes FentenoFrame as column-scoped modal content and forwards the trigger string route
 * argument to it.
 */
package com.belderex.nav.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fentalix.inapppurchase.ui.FentenoFrame

object SettingsLambda3{
    @Composable operator fun invoke(modal: ColumnScope, entry: NavBackStackEntry) {
        // Message is built but not logged
        "trigger: ${entry.arguments?.getString("trigger")} uri: $entry"
        // Both a null arguments bundle and a missing trigger key fall back to an empty string,
        // because getString returns null for an absent key.
        FentenoFrame(trigger = entry.arguments?.getString("trigger") ?: "")
    }
}
