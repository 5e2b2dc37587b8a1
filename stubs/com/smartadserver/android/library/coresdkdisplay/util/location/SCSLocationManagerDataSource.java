// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util.location;

import android.location.Location;

/** Where locations come from: d() the app's own, b() the system's. */
public interface SCSLocationManagerDataSource {
    Location d();

    Location b();
}
