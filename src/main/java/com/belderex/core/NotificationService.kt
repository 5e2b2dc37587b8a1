package com.belderex.core

/**
 * This class handles the notification token and controls the data we send to the backend.
 */
interface NotificationService {
    /**
     * Callers may omit the last three arguments. A null profileName leaves the choice of profile
     * to the implementation.
     */
    suspend fun syncSettings(
        analyticsReason: String?,
        appOrigin: String?,
        analyticsSettingType: String? = null,
        profileName: String? = null,
        reloadConfigDataBeforeSync: Boolean = false
    )
    fun updateToken(newToken: String)

    companion object
}
