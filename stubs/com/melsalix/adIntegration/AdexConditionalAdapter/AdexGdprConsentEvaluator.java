// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdexConditionalAdapter;

import com.melsalix.adIntegration.IabConsentResolver.IabPublisherRestrictionResolver;

public class AdexGdprConsentEvaluator implements AdexConsentEvaluator {
    private final IabPublisherRestrictionResolver resolver;

    public AdexGdprConsentEvaluator(IabPublisherRestrictionResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public boolean canWeSendToTheAdex() {
        return resolver.isPurposeAllowed(1);
    }
}
