/*
 * Base for a Firebase messaging service that injects its dependencies when the service is created.
 * onCreate() runs member injection before the parent's onCreate(), so injected fields are set
 * before the parent's setup runs. The component manager used for injection is built on first use
 * and then reused.
 */
package com.belderex.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FireBaseInstanceIDService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field and the second null check under the lock mean
        // that concurrent first calls create a single manager.
        if (componentManager == null) {
            Object objSynchronizedLock;
            objSynchronizedLock = this.lock;
            synchronized (objSynchronizedLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so a later call, such as a second onCreate(), does
            // not inject again.
            injected = true;
            ((FireBaseInstanceIDService_GeneratedInjector) generatedComponent()).inject((FireBaseInstanceIDService) UnsafeCasts.unsafeCast(this));
        }
    }
}
