/*
 * Loads data for one push group, keyed by core data parameters plus a group id. Setting new
 * parameters, whether from loadPushGroupData or refresh, makes pushGroupData request the
 * repository again.
 */
package com.belderex.homefeature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belderex.AppModule
import com.belderex.core.CyreZaViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.switchMap
import com.belderex.models.PushGroupData
import com.belderex.models.PushGroupInfoParams
import com.belderex.models.coredata.CoreDataParams

class PushGroupViewModel : CyreZaViewModel() {
    private val params = MutableLiveData<PushGroupInfoParams>()
    val pushGroupData: LiveData<Resource<PushGroupData>> = params.switchMap { AppModule.getPushGroupRepo().getPushGroupData(it) }.also(::register)

    fun loadPushGroupData(
        country: String,
        deviceType: Int,
        language: String,
        versionCode: Long,
        pushGroupId: Int
    ) {
        val newParams = PushGroupInfoParams(
            coreDataParams = CoreDataParams(country, deviceType, language, versionCode),
            pushGroupId = pushGroupId
        )

        // Equal parameters are skipped, so only a different country, device, language, version or
        // group starts a new request.
        if (params.value != newParams) {
            params.value = newParams
        }
    }

    fun refresh() {
        if (params.value != null) {
            // Re-assigning the current value is what makes this a reload, unlike
            // loadPushGroupData, which ignores equal parameters; before the first load there is
            // nothing to reload.
            params.value = params.value
        }
    }
}
