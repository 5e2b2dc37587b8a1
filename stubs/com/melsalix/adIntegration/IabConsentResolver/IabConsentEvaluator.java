// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.IabConsentResolver;

import com.melsalix.adIntegration.ConsentReader.IabConsentReader;

/** Whether a purpose has consent in the stored TCF purpose string (1-based). */
public class IabConsentEvaluator {
    private final IabConsentReader reader;

    public IabConsentEvaluator(IabConsentReader reader) {
        this.reader = reader;
    }

    public boolean hasPurposeConsent(int purposeId) {
        String consents = reader.getPurposeConsents();
        return consents != null && consents.length() >= purposeId && consents.charAt(purposeId - 1) == '1';
    }
}
