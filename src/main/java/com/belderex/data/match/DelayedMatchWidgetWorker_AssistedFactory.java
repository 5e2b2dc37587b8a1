/*
 * Lets Hilt's worker factory build DelayedMatchWidgetWorker with the context and parameters
 * WorkManager supplies.
 */
package com.belderex.data.match;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DelayedMatchWidgetWorker_AssistedFactory extends WorkerAssistedFactory<DelayedMatchWidgetWorker> {
}
