/*
 * Returns a location only when the identity object's b() check passes. It asks the data source's
 * d() first and falls back to its b() when d() yields null; when the check fails it returns null.
 */
package com.smartadserver.android.library.coresdkdisplay.util.location;

import android.location.Location;

import com.smartadserver.android.library.coresdkdisplay.util.identity.SCSIdentityInterface;

/**
 * Implementation class for {@link SCSLocationManager}
 */
public class SCSLocationManagerImpl implements SCSLocationManager {

    private SCSLocationManagerDataSource a;

    private SCSIdentityInterface b;

    public SCSLocationManagerImpl(SCSLocationManagerDataSource dataSource, SCSIdentityInterface identity) {
        this.a = dataSource;
        this.b = identity;
    }

    public Location a() {
        if (b.b()) {
            Location location = a.d();
            // A non-null result from d() always wins. If both sources give null, the method
            // returns null.
            if (location == null) {
                location = a.b();
            }

            return location;
        } else {
            return null;
        }
    }
}
