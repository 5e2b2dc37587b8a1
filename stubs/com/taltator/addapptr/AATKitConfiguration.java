// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

import android.app.Application;

public class AATKitConfiguration extends AATKitRuntimeConfiguration {
    private final Application application;
    private int testModeAccountId;
    private boolean useDebugShake;
    private boolean useGeoLocation;
    private AATKit.Delegate delegate;

    public AATKitConfiguration(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public int getTestModeAccountId() {
        return testModeAccountId;
    }

    public void setTestModeAccountId(int testModeAccountId) {
        this.testModeAccountId = testModeAccountId;
    }

    public boolean getUseDebugShake() {
        return useDebugShake;
    }

    public void setUseDebugShake(boolean useDebugShake) {
        this.useDebugShake = useDebugShake;
    }

    public boolean getUseGeoLocation() {
        return useGeoLocation;
    }

    public void setUseGeoLocation(boolean useGeoLocation) {
        this.useGeoLocation = useGeoLocation;
    }

    public AATKit.Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(AATKit.Delegate delegate) {
        this.delegate = delegate;
    }
}
