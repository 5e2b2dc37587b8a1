/*
 * Hilt-injected view model that only exposes the analytics object, whose current screen name
 * ScrollToTop compares against.
 */
package com.belderex.ui

import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScrollToTopViewModel @Inject constructor(val analytics: CyreZaAnalytics) : CyreZaViewModel()
