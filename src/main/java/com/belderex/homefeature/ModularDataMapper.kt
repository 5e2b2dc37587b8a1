package com.belderex.homefeature

import com.belderex.core.util.Resource
import com.belderex.models.coredata.ResponseData
import com.belderex.models.coredata.UniversalDataResponse

/** Maps a modular home item's response to its rows, keeping the state and error. */
class ModularDataMapper {
    operator fun invoke(resource: Resource<UniversalDataResponse>): Resource<List<ResponseData>> =
        Resource(resource.state, resource.data?.data, resource.error)
}
