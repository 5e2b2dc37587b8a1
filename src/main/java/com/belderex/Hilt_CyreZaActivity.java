/*
 * Base activity that injects CyreZaActivity's members from the Hilt activity component as soon as
 * a context becomes available, which ComponentActivity signals during its onCreate. The component
 * manager is created lazily once and shared by inject, generatedComponent and the saved-state
 * setup. onCreate binds a SavedStateHandleHolder and onDestroy clears it.
 */
package com.belderex;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CyreZaActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, paired with the double-checked lock in componentManager(), so concurrent callers end
   * up sharing one manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that a repeated context callback cannot inject a second time.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in com.belderex can extend it.
   */
  Hilt_CyreZaActivity() {
    super();
    addContextAvailableListener();
  }

  private void addContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          Hilt_CyreZaActivity.this.inject();
        }
      });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CyreZaActivity_GeneratedInjector) generatedComponent()).injectCyreZaActivity(UnsafeCasts.<CyreZaActivity>unsafeCast(this));
    }
  }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Skipped when the application is not a Hilt GeneratedComponentManager; the holder then stays
   * null and onDestroy does nothing.
   */
  private void setupSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a valid holder keeps its current
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are created by Hilt, with the superclass
    // factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
