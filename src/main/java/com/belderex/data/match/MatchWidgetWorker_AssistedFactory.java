/*
 * Lets Hilt's worker factory build MatchWidgetWorker with WorkManager's context and worker
 * parameters.
 */
package com.belderex.data.match;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MatchWidgetWorker_AssistedFactory extends WorkerAssistedFactory<MatchWidgetWorker> {
}
