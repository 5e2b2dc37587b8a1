package com.belderex.core.util.ui

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.belderex.AppModule
import com.belderex.core.util.Utils

/**
 * The debug overlay of the old screens: while the debug menu's "Show analytics" holds a filter
 * text, the analytics lines logged in this run that contain it are shown on top of the screen.
 */
object AnalyticsView {

    fun setUpView(context: Context, owner: LifecycleOwner, parent: ViewGroup?) {
        val filter = Utils.getDebugAnalyticsText(context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE))
        if (filter.isEmpty() || parent == null) return
        val view = TextView(context).apply {
            setBackgroundColor(Color.argb(160, 0, 0, 0))
            setTextColor(Color.WHITE)
            textSize = 10f
        }
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        AppModule.firebase.analyticsHistory.observe(owner) { history ->
            view.text = history.orEmpty().filter { it.contains(filter) }.takeLast(MAX_LINES).joinToString("\n")
        }
    }

    private const val MAX_LINES = 10
}
