/*
 * Fetches a Hilt entry point of the given interface from the application's component.
 */
package com.belderex.core.base.util

import android.app.Application
import dagger.hilt.android.EntryPointAccessors

inline fun <reified T> Application.getEntryPoint(
    entryPoint: Class<T>
) = EntryPointAccessors.fromApplication(applicationContext, entryPoint)
