/*
 * Parameter key whose value OpenNewsConfigCallback reads as the widget id.
 */
package com.belderex.ui.actioncallbacks

import androidx.glance.action.ActionParameters

val widgetIdKey = ActionParameters.Key<Int>("appWidgetId")
