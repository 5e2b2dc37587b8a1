/*
 * A Hilt-injected view model that receives the application, analytics, shared preferences and a
 * coroutine scope as constructor dependencies but declares no state or behavior of its own.
 */
package com.belderex.ui.appbar

import android.app.Application
import android.content.SharedPreferences
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class CyreZaAppBarViewModel @Inject constructor(
    private val context: Application,
    val analytics: CyreZaAnalytics,
    private val sharedPreferences: SharedPreferences,
    private val scope: CoroutineScope
) : CyreZaViewModel() {

}
