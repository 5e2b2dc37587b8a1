/*
 * Gives AdDebugDialog a fixed 150 by 70 dp box with centered content, so the wrap-content panel
 * window in InterstitialAdDebugButtonActivity gets a bounded size.
 */
@file:JvmName("InterstitialAdDebugButtonActivityKt")

package com.belderex.debugmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belderex.ui.dialogs.AdDebugDialog

@Composable
fun DebugAdDialog(debugInfo: Pair<String, String>) {
    Box(
        modifier = Modifier.size(150.dp, 70.dp),
        contentAlignment = Alignment.Center
    ) {

        AdDebugDialog(debugInfo = debugInfo)
    }
}
