// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.plugins.monitoring;

import android.view.View;

public interface IAdReloader {
    String getAdSlot();

    View getAdView();

    void reloadAd(View view, String slot);
}
