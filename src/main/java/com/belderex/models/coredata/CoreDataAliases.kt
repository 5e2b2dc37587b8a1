package com.belderex.models.coredata

// The old package lacks these; the current copies live in com.belderex.core.models.coredata.
typealias ResponseData = com.belderex.core.models.coredata.ResponseData
typealias UniversalDataResponse = com.belderex.core.models.coredata.UniversalDataResponse
