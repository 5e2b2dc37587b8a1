// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

public class VendorConsent extends Consent {
    public interface VendorConsentDelegate {
        NonIABConsent getConsentForNetwork(AdNetwork network);

        NonIABConsent getConsentForAddapptr();
    }

    private final VendorConsentDelegate delegate;

    public VendorConsent(VendorConsentDelegate delegate) {
        this.delegate = delegate;
    }

    public VendorConsentDelegate getDelegate() {
        return delegate;
    }
}
