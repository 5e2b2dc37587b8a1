/*
 * Fetches environment profiles once per loadProfiles call and publishes them as LiveData. An error
 * or a null result becomes an empty list.
 */
package com.belderex.homefeature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.AppModule
import com.belderex.core.CyreZaViewModel
import com.belderex.models.coredata.EnvironmentProfile
import io.reactivex.disposables.Disposable

class DebugSettingsViewModel: CyreZaViewModel()
{
    private var disposable: Disposable? = null

    private val _environmentProfiles = MutableLiveData<List<EnvironmentProfile>>()
    val environmentProfiles: LiveData<List<EnvironmentProfile>>
        get() = _environmentProfiles

    fun loadProfiles() {
        disposable = AppModule.environmentProfilesRepository.getEnvironmentProfiles()
            .subscribe(   { profiles: List<EnvironmentProfile>?, _: Throwable? ->
                if(profiles != null)
                    _environmentProfiles.postValue(profiles)
                else
                    _environmentProfiles.postValue(listOf())
            })

    }
}
