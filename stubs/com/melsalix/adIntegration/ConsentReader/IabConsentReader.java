// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ConsentReader;

import android.content.Context;
import com.valrevik.ads.consent.ConsentReader_IAB;

/** Reads the IAB TCF values the CMP stored (through the plugin's reader ConsentReader_IAB). */
public class IabConsentReader {
    private final ConsentReader_IAB reader;

    public IabConsentReader(Context context) {
        this.reader = new ConsentReader_IAB(context.getApplicationContext());
    }

    public String getTCString() {
        return reader.getTCString();
    }

    public String getPurposeConsents() {
        return reader.getPurposeConsents();
    }

    public String getVendorConsents() {
        return reader.getVendorConsents();
    }

    public String getPurposeLIConsents() {
        return reader.getPurposeLIConsents();
    }

    public String getVendorLIConsents() {
        return reader.getVendorLIConsents();
    }

    public String getPublisherRestrictionsFor(int purposeId) {
        return reader.getPublisherRestrictionsFor(purposeId);
    }
}
