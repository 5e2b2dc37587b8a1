// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.plugins.monitoring.confiant;

import com.valrevik.plugins.monitoring.IAdReloader;

/** The ad-quality monitoring plugin; not running here, so marking does nothing. */
public final class ConfiantLoader {
    private static final ConfiantLoader INSTANCE = new ConfiantLoader();

    private ConfiantLoader() {
    }

    public static ConfiantLoader getInstance() {
        return INSTANCE;
    }

    public void mark(IAdReloader reloader) {
    }
}
