/*
 * Supplies the match widget with remote data: team or competition icons as bitmaps loaded through
 * Coil, and match details and ticker news from the data API. Every call switches to
 * Dispatchers.IO, and API errors raised while building a request are printed and turned into a
 * null result.
 */
package com.belderex.data.match

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.belderex.Constants.DATA_API
import com.belderex.core.Constants
import com.belderex.core.a_newstructure.data.model.universallist.UniversalNetworkResponse
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.UserAgentOption
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.ui.basics.invertUrl
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Singleton

@Singleton
class RemoteMatchWidgetRepository(
    private val api: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
) {

    enum class IconType { TEAM_ICON, COMPETITION_ICON }

    suspend fun fetchIcon(
        iconType: IconType,
        competitionId: Int = -1,
        teamId: Int = -1,
        context: Context
    ): Bitmap {
        // Both ids default to -1, and only the one matching iconType is read; both URL builders
        // are called with 64.
        val url = when (iconType) {
            IconType.TEAM_ICON -> Constants.teamImageUrl(teamId.toString(), 64)
            IconType.COMPETITION_ICON -> Constants.competitionImageUrl(competitionId, 64)
        }
        // The URL is passed through invertUrl with true when the widget theme is not in dark mode.
        val invertedUrl = url.invertUrl(!CyrezaGlanceTheme.isDarkMode(context))
        val request = ImageRequest.Builder(context)
            .data(invertedUrl)
            .placeholder(R.drawable.l)
            .build()

        // If Coil yields no drawable, the placeholder resource itself is drawn to a bitmap, so the
        // caller gets a Bitmap instead of null.
        return withContext(Dispatchers.IO) {
            (Coil.imageLoader(context).execute(request).drawable?.toBitmap())
                ?: ResourcesCompat.getDrawable(context.resources, R.drawable.l, null)!!.toBitmap()
        }
    }

    suspend fun fetchMatchData(competitionId: Int, matchId: Long): UniversalDataResponse? =
        withContext(Dispatchers.IO) {
            val observable = runCatching {
                api.getApi2(DATA_API).getMatchDetailsSingle(
                    competitionId,
                    matchId,
                    coreData = queriesProvider.queryParams(emptyArray()),
                    userAgentOption = UserAgentOption.CyreZaMatchesWidget,
                )
            }.onFailure { it.printStackTrace() }.getOrNull()

            // Only creating the request is guarded; blockingGet waits on the IO thread for the
            // response, and an error it throws reaches the caller.
            observable?.blockingGet()
        }

    suspend fun fetchTickerNews(competitionId: Int, matchId: Long): UniversalNetworkResponse? =
        withContext(Dispatchers.IO) {
            // Returns the ticker response directly, or null when the call throws.
            runCatching {
                api.getApi2(DATA_API).getMatchTicker(
                    competitionId,
                    matchId,
                    coreData = queriesProvider.queryParams(emptyArray()),
                    userAgentOption = UserAgentOption.CyreZaMatchesWidget,
                )
            }.onFailure { it.printStackTrace() }.getOrNull()
        }
}
