// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

public class BannerConfiguration {
    private boolean manualAdSpaceCounting;

    public boolean getManualAdSpaceCounting() {
        return manualAdSpaceCounting;
    }

    public void setManualAdSpaceCounting(boolean manualAdSpaceCounting) {
        this.manualAdSpaceCounting = manualAdSpaceCounting;
    }
}
