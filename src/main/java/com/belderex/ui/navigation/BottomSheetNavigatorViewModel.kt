/*
 * Hilt injects the analytics instance, which this view model exposes publicly and adds nothing
 * else to.
 */
package com.belderex.ui.navigation

import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BottomSheetNavigatorViewModel @Inject constructor(
    val analytics: CyreZaAnalytics,
) : CyreZaViewModel()
