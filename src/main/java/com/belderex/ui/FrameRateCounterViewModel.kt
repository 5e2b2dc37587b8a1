/*
 * Hilt view model that hands the injected SharedPreferences to the frame-rate overlay for its
 * toggle.
 */
package com.belderex.ui

import android.content.SharedPreferences
import com.belderex.core.base.CyreZaViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FrameRateCounterViewModel @Inject constructor(val sharedPreferences: SharedPreferences)
    : CyreZaViewModel() {
}
