/*
 * Turns request parameters into a core-data stream and picks single competitions out of it by id.
 * loadCoreData sets params, switchMap swaps the repository source on each change, and every
 * getCompetition call maps that shared stream.
 */
package com.belderex.competitionfeature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belderex.AppModule
import com.belderex.core.CyreZaViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.models.coredata.Competition
import com.belderex.models.coredata.CoreDataParams

class CompetitionViewModel : CyreZaViewModel() {

    private val params = MutableLiveData<CoreDataParams>()

    /**
     * Emits nothing until loadCoreData first sets params.
     */
    private val coreData = params.switchMap { AppModule.coreDataRepo.getCoreData(it, false) }.also { register(it) }

    fun loadCoreData(country: String, deviceType: Int, language: String, versionCode: Long) {
        CoreDataParams(country, deviceType, language, versionCode).also {
            // Equal params are skipped, so repeated calls do not restart the request.
            if (params.value != it) {
                params.value = it
            }
        }
    }

    /**
     * Keeps the state and error; data is null when no competition has this id.
     */
    fun getCompetition(competitionId: Int): LiveData<Resource<Competition>> {
        return coreData.map { coreDataResource ->
            Resource(
                coreDataResource.state,
                coreDataResource.data?.competitions?.firstOrNull { it.id == competitionId },
                coreDataResource.error
            )
        }.also { register(it) }
    }
}
