package com.belderex.core.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;
import javax.annotation.processing.Generated;

@Generated("androidx.hilt.AndroidXHiltProcessor")
@AssistedFactory
public interface UserSettingsWorker_AssistedFactory extends WorkerAssistedFactory<UserSettingsWorker> {
}
