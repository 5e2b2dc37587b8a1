/*
 * Creates DelayedNewsWidgetWorker objects from a caller-given Context and WorkerParameters. It has
 * no injected dependencies, so it keeps no fields and get forwards straight to newInstance.
 */
package com.belderex.data.news;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DelayedNewsWidgetWorker_Factory {
  public DelayedNewsWidgetWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  public static DelayedNewsWidgetWorker newInstance(Context context, WorkerParameters params) {
    return new DelayedNewsWidgetWorker(context, params);
  }

  /**
   * Lazy holder: INSTANCE is built the first time InstanceHolder is initialized.
   */
  private static final class InstanceHolder {
    private static final DelayedNewsWidgetWorker_Factory INSTANCE = new DelayedNewsWidgetWorker_Factory();
  }
}
