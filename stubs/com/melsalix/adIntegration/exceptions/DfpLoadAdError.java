// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.exceptions;

import com.google.android.gms.ads.LoadAdError;

/** A Google Ad Manager load error. */
public class DfpLoadAdError extends MelsalixException {
    public final LoadAdError adError;

    public DfpLoadAdError(LoadAdError adError) {
        super(adError.getMessage());
        this.adError = adError;
    }
}
