/*
 * Lets Hilt's worker factory build DeleteMatchWidgetDataWorker with the context and parameters
 * WorkManager supplies.
 */
package com.belderex.data.match;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeleteMatchWidgetDataWorker_AssistedFactory extends WorkerAssistedFactory<DeleteMatchWidgetDataWorker> {
}
