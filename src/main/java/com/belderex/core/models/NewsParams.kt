/*
 * Bundles core data parameters, a news filter id and a page number.
 */
package com.belderex.core.models

class NewsParams(
    val coreData: com.belderex.models.coredata.CoreDataParams,
    val filterId: Int,
    val page: Int,
)
