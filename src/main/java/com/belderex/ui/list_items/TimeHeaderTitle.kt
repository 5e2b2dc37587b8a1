/*
 * Shows a day label for a kickoff time, formatted by TodayUtils with the current resources.
 */
package com.belderex.ui.list_items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.belderex.core.base.util.TodayUtils
import com.belderex.ui.HeaderTitle

@Composable
fun TimeHeaderTitle(kickOffTime: Long){
    val context = LocalContext.current
    // Because remember has no key, the text is computed once on first composition and is not
    // recomputed if kickOffTime later changes.
    val headerText = remember { mutableStateOf(TodayUtils.getDayString(kickOffTime, false, context.resources)) }
    HeaderTitle(text = headerText.value)
}
