package com.belderex.core.repositories

import com.belderex.core.models.SyncResponse
import com.google.gson.JsonObject

/**
 * Sends the user's settings to the backend.
 */
interface UserRepository {
    suspend fun sendUserData(appOrigin: String, body: JsonObject): SyncResponse
}
