/*
 * Loads content for a news widget: images downscaled through Coil, plus the news overview and
 * pages of articles per category from the data API. Both API calls run on the IO dispatcher. They
 * send query params built with the app's locale and the news widget user agent, and any error
 * comes back as null. Callers must treat null as a failed load, not as an empty result.
 */
package com.belderex.data.news

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.size.Precision
import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.UniversalNetworkResponse
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.UserAgentOption
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.ui.composables.getAppLocale
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class RemoteNewsWidgetRepository(
    private val context: Context,
    private val api: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
    ) {
    /**
     * Uses the context passed in, not the injected one, for both the request and the loader;
     * returns null when the result carries no drawable.
     */
    suspend fun fetchImage(imageUrl: String, context: Context): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .size(500, 500)
            .precision(Precision.AUTOMATIC)
            .build()

        return withContext(Dispatchers.IO) {
            val loader = Coil.imageLoader(context)
            loader.execute(request).drawable?.toBitmap()
        }
    }

    suspend fun fetchNewsOverview(): UniversalNetworkResponse? = withContext(Dispatchers.IO) {
        // Any Throwable from the call or from parsing is printed and turned into null instead of
        // reaching the caller.
        return@withContext try {
            api.getApi2(DATA_API).getNewsOverview(queriesProvider.queryParams(emptyArray(), customLocale = context.getAppLocale()), UserAgentOption.CyreZaNewsWidget)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    suspend fun getCategoryNewsArticles(categoryId: Int, page: Int): UniversalNetworkResponse? =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // Same query params and user agent as the overview; categoryId and page are passed
                // to the service unchanged.
                api.getApi2(DATA_API).getSingleNewsCategoryItems(categoryId, page, queriesProvider.queryParams(emptyArray(), customLocale = context.getAppLocale()), UserAgentOption.CyreZaNewsWidget)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
}
