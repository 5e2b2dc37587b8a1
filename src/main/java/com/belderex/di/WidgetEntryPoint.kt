package com.belderex.di

import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.domain.usecase.news.FetchNewsThumbnailUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The widgets, their receivers and action callbacks are built by the system and not by Hilt, so
 * they reach the singleton graph through this entry point.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    fun getAnalytics(): CyreZaAnalytics

    fun createFetchNewsThumbnailUseCase(): FetchNewsThumbnailUseCase
}
