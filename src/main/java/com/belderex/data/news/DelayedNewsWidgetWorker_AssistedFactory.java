/*
 * Lets Hilt's worker factory build DelayedNewsWidgetWorker with the context and parameters
 * WorkManager supplies.
 */
package com.belderex.data.news;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DelayedNewsWidgetWorker_AssistedFactory extends WorkerAssistedFactory<DelayedNewsWidgetWorker> {
}
