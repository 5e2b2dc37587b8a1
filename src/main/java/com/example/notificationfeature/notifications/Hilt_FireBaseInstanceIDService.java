/*
 * Base class that injects a Firebase messaging service when it is created. onCreate runs
 * injectIfNecessary, which gets the component from a lazily built ServiceComponentManager and
 * calls FireBaseInstanceIDService_GeneratedInjector.inject on the service.
 */
package com.example.notificationfeature.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FireBaseInstanceIDService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final ServiceComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked check see a fully built
    // manager, and the check inside the lock stops two threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectIfNecessary() {
    // The flag is set before injecting, so later calls skip injection.
    if (!injected) {
      injected = true;
      ((FireBaseInstanceIDService_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<FireBaseInstanceIDService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate so the injected fields are set before the superclass's startup
    // code runs.
    injectIfNecessary();
    super.onCreate();
  }
}
