package com.belderex.core.repositories

import com.belderex.core.base.remote.CyreZaApi
import com.google.gson.JsonObject

/**
 * Sends user settings to CyreZaApi, passing appOrigin and body unchanged.
 */
class UserUseCase(private val cyreZaApi: CyreZaApi) : UserRepository {

    override suspend fun sendUserData(appOrigin: String, body: JsonObject) =
        cyreZaApi.syncSettings(appOrigin, body)


}
