package com.belderex.core.repositories;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;
import javax.annotation.processing.Generated;

@Generated("androidx.hilt.AndroidXHiltProcessor")
@AssistedFactory
public interface ConfigWorker_AssistedFactory extends WorkerAssistedFactory<ConfigWorker> {
}
