/*
 * Holds the article request parameters and exposes the article resource that follows them. Each
 * new parameter value switches the exposed LiveData to the repo's getArticle result for that
 * value, so nothing arrives until loadNewsArticle has been called.
 */
package com.belderex.view_models

import com.belderex.AppModule
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.switchMap
import com.belderex.models.NewsArticleParams
import com.belderex.models.NewsParams
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.UniversalDataResponse

class NewsArticleViewModel(application: Application) : CyreZaAndroidViewModel(application) {
    private var singleCategory = false
    private var filterId = 0

    private val params = MutableLiveData<NewsParams>()
    private val articleParams = MutableLiveData<NewsArticleParams>()

    private val singleNewsArticle = articleParams.switchMap { AppModule.getNewsArticleRepo().getArticle(it) }.also {
        register(it)
    }

    fun getNewsArticle(): LiveData<Resource<UniversalDataResponse>> = singleNewsArticle

    fun loadNewsArticle(
        country: String,
        deviceType: Int,
        language: String,
        versionCode: Long,
        articleId: Int
    ) {
        val coreDataParams = CoreDataParams(country, deviceType, language, versionCode)
        val newsArticleParams = NewsArticleParams(coreDataParams, articleId)
        // The value is set only when the params differ, so a repeated call for the same article
        // does not switch to a new repo request.
        if (articleParams.value != newsArticleParams)
            articleParams.value = newsArticleParams
    }

    fun refresh() {
        // filterId resets to 0 unless the model is in single-category mode. Setting the value
        // notifies observers even when it equals the old one. Nothing happens before params holds
        // a value.
        if (!singleCategory) {
            filterId = 0
        }
        params.value?.let {
            params.value = NewsParams(it.coreData, filterId, 0) // force reload of params
        }
    }
}
