/*
 * Derives push group data by switching to a new repository LiveData each time the params value
 * changes. Only the result for the latest params is observed.
 */
package com.belderex.homefeature.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import b6.PushGroupRepository
import com.belderex.core.models.PushGroupData
import com.belderex.core.models.PushGroupInfoParams
import p5.BaseViewModel
import u5.Resource

class ThemeSettingsTeamViewModel(private val pushGroupRepository: PushGroupRepository) :
    BaseViewModel() {
    private val _params = MutableLiveData<PushGroupInfoParams>()
    /**
     * Stays empty until _params receives a value.
     */
    private var groupData: LiveData<Resource<PushGroupData>> = _params.switchMap { params ->
        pushGroupRepository.getPushGroupData(params)
    }.keepActive()
}
