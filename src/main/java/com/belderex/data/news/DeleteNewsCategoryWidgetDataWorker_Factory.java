/*
 * Builds DeleteNewsCategoryWidgetDataWorker instances by joining the Context and WorkerParameters
 * given to get with a NewsWidgetManger taken from the provider stored at construction.
 */
package com.belderex.data.news;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belderex.domain.NewsWidgetManger;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteNewsCategoryWidgetDataWorker_Factory {
  private final Provider<NewsWidgetManger> managerProvider;

  public DeleteNewsCategoryWidgetDataWorker_Factory(Provider<NewsWidgetManger> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * The manager is fetched from the provider on every call rather than cached in this factory, so
   * the provider's binding decides whether workers share one manager.
   */
  public DeleteNewsCategoryWidgetDataWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, managerProvider.get());
  }

  public static DeleteNewsCategoryWidgetDataWorker newInstance(Context context,
      WorkerParameters workerParams, NewsWidgetManger manager) {
    return new DeleteNewsCategoryWidgetDataWorker(context, workerParams, manager);
  }
}
