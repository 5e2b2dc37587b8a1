/*
 * Pairs a global ad booking model with a boolean enabled flag.
 */
package com.belderex.homefeature.viewmodels

import com.belderex.core.models.coredata.GlobalAdBookingsModel

data class DebugBookingItem(val enabled: Boolean, val booking: GlobalAdBookingsModel)
