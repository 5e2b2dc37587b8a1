/*
 * Places two sensor-tracker items into a lazy list.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.addSensorsFirst() = item { GlobalSensorsTracker() }

internal fun LazyListScope.addSensorsSecond() = item { GlobalSensorsTracker() }
