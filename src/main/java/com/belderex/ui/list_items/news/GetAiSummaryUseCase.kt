/*
 * Turns the fetched summary of a news article into a DataResource for the dialog. Data that is
 * present becomes Success text, and a null result or any thrown exception becomes Error.
 */
package com.belderex.ui.list_items.news

import android.content.Context
import com.belderex.core.base.util.DataResource
import com.belderex.core.usecase.FetchNewsArticleSummary

class GetAiSummaryUseCase(
    private val applicationContext: Context,
    private val fetchNewsArticleSummary: FetchNewsArticleSummary,
) {
    suspend fun loadSummary(newsId: Int): DataResource<String> {
        return runCatching {
            val newsData = fetchNewsArticleSummary.fetchSummary(newsId).getOrNull()
            if (newsData != null) {
                // Each point becomes its own bullet line, so ["A", "B"] gives "• A\n• B".
                DataResource.Success(newsData.summaryPoints.joinToString(separator = "\n") {
                    "• $it"
                })
            } else {
                DataResource.Error(IllegalStateException("No Data Found"), "No Data Found")
            }
        }.getOrElse {
            DataResource.Error(it, null)
        }
    }
}
