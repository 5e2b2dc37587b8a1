/*
 * Data-class key for settings loads, so equal values let repeated loads be skipped.
 */
package com.belderex.view_models

import com.belderex.models.coredata.CoreDataParams

data class NotificationSettingsParams(
    val coreDataParams: CoreDataParams
)
