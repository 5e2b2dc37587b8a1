/*
 * Creates DeleteMatchWidgetDataWorker instances by pairing the Context and WorkerParameters given
 * to get with a MatchWidgetManger taken from the provider stored at construction. The provider is
 * queried only inside get, so each worker receives whatever instance the provider returns at that
 * moment.
 */
package com.belderex.data.match;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belderex.domain.MatchWidgetManger;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteMatchWidgetDataWorker_Factory {
  private final Provider<MatchWidgetManger> widgetManagerProvider;

  public DeleteMatchWidgetDataWorker_Factory(Provider<MatchWidgetManger> widgetManagerProvider) {
    this.widgetManagerProvider = widgetManagerProvider;
  }

  /**
   * The manager is not cached here, so the provider's own binding decides whether workers share
   * one manager or each gets a fresh one.
   */
  public DeleteMatchWidgetDataWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, widgetManagerProvider.get());
  }

  public static DeleteMatchWidgetDataWorker newInstance(Context context,
      WorkerParameters workerParams, MatchWidgetManger widgetManager) {
    return new DeleteMatchWidgetDataWorker(context, workerParams, widgetManager);
  }
}
