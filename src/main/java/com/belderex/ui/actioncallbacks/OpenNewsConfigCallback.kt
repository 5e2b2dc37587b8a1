/*
 * Opens NewsWidgetConfigurationActivity for the tapped widget. It passes the widget id read from
 * the action parameters as the "appWidgetId" extra.
 */
package com.belderex.ui.actioncallbacks

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.belderex.ui.main.NewsWidgetConfigurationActivity

class OpenNewsConfigCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // If the parameter is absent the id falls back to 0.
        val appWidgetId = parameters[widgetIdKey] ?: 0
        Intent(context, NewsWidgetConfigurationActivity::class.java).apply {
            putExtra("appWidgetId", appWidgetId)
            // NEW_TASK is needed because the callback's context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also(context::startActivity)
    }
}
