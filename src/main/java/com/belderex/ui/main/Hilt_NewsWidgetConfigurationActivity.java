/*
 * Wires the widget configuration activity into Hilt. A listener added in the constructor injects
 * fields as soon as a context exists. onCreate then takes the saved-state holder from a lazily
 * created component manager, and onDestroy clears it. View models are created through a
 * Hilt-wrapped default factory.
 */
package com.belderex.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsWidgetConfigurationActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked check in componentManager sees a manager that another thread
   * published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  // This is initialized at onCreate after the activity constructor, prior to Activity.onStart.
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject. Unlike componentManager, it has no volatile and no lock.
   */
  private boolean injected = false;

  Hilt_NewsWidgetConfigurationActivity() {
    addContextListener();
  }

  private void addContextListener() {
    // Injects as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Only an application that acts as a component manager gets the holder. Otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder receives this activity's default view model creation extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which Hilt uses as the fallback for view models it does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is set before onStart but never in the constructor.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Returns the ActivityComponentManager (generated code).
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new instance of the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a re-entrant call during injection does not inject twice.
      injected = true;
      ((NewsWidgetConfigurationActivity_GeneratedInjector) generatedComponent()).injectNewsWidgetConfigurationActivity(UnsafeCasts.<NewsWidgetConfigurationActivity>unsafeCast(this));
    }
  }
}
