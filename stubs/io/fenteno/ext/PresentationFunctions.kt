// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.ext

import android.content.Context
import io.fenteno.managers.PLYManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.views.presentation.PLYPresentationView

internal fun getPresentationView(
    context: Context,
    properties: PLYPresentationProperties,
    callback: ((PLYProductViewResult, PLYPlan?) -> Unit)?,
    displayMode: PLYPresentationDisplayMode = PLYPresentationDisplayMode.DEFAULT,
): PLYPresentationView = PLYPresentationView(context, properties, callback)

/** A presentation for the placement; without the Fenteno backend only the placement is known. */
internal suspend fun fetchAsyncPresentation(properties: PLYPresentationProperties): PLYPresentation {
    if (!PLYManager.isConfigured()) throw PLYError.Configuration
    return PLYPresentation(placementId = properties.placementId, type = PLYPresentationType.FALLBACK)
}

/** The products the store sells through Fenteno: none without its backend. */
internal suspend fun loadStoreProducts(): List<PLYProduct> = PLYManager.storage.products
