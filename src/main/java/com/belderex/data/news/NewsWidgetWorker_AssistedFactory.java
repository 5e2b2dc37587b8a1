/*
 * Lets Hilt's worker factory build NewsWidgetWorker with WorkManager's context and worker
 * parameters.
 */
package com.belderex.data.news;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NewsWidgetWorker_AssistedFactory extends WorkerAssistedFactory<NewsWidgetWorker> {
}
