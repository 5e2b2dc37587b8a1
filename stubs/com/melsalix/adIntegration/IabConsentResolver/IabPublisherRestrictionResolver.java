// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.IabConsentResolver;

import com.melsalix.adIntegration.ConsentReader.IabConsentReader;

public class IabPublisherRestrictionResolver {
    private final IabConsentReader reader;
    private final IabConsentEvaluator evaluator;

    public IabPublisherRestrictionResolver(IabConsentReader reader, IabConsentEvaluator evaluator) {
        this.reader = reader;
        this.evaluator = evaluator;
    }

    /** Purpose 1 (store and access information) is what sending to the Adex needs. */
    public boolean isPurposeAllowed(int purposeId) {
        return evaluator.hasPurposeConsent(purposeId);
    }
}
