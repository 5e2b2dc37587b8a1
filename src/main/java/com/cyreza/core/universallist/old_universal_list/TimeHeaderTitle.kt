/*
 * Shows a header row whose text is the kick-off time, formatted by TodayUtils with the context's
 * resources and passed to HeaderTitle.
 */
package com.cyreza.core.universallist.old_universal_list

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.belderex.core.base.util.TodayUtils

@Composable
fun TimeHeaderTitle(kickOffTime: Long) {
    val context: Context = LocalContext.current

    // The title is formatted once, on first composition, because remember takes no keys.
    val title = remember {
        mutableStateOf(TodayUtils.formatKickOffTime(kickOffTime, false, context.resources))
    }

    HeaderTitle(
        title = title.value
    )
}
