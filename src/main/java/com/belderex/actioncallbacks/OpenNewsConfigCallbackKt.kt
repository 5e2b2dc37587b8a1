package com.belderex.actioncallbacks

import androidx.glance.action.ActionParameters

/**
 * The action builder and OpenNewsConfigCallback share this key, so name and Int type must match.
 */
val appWidgetIdKey = ActionParameters.Key<Int>("appWidgetId")
