/*
 * Builds DelayedMatchWidgetWorker objects from a Context and WorkerParameters supplied by the
 * caller. It has no injected dependencies, so it keeps no fields, and get simply forwards to the
 * static newInstance.
 */
package com.belderex.data.match;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DelayedMatchWidgetWorker_Factory {
  public DelayedMatchWidgetWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  public static DelayedMatchWidgetWorker newInstance(Context context, WorkerParameters params) {
    return new DelayedMatchWidgetWorker(context, params);
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when InstanceHolder is first initialized.
   */
  private static final class InstanceHolder {
    private static final DelayedMatchWidgetWorker_Factory INSTANCE = new DelayedMatchWidgetWorker_Factory();
  }
}
