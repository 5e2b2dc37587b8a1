// Stand-in for the AppNexus (Xandr) mobile SDK (com.appnexus.opensdk), which no registry here serves: called members only.
package com.appnexus.opensdk.telemetry;

public class PlacementTelemetryData {
    public final String placementId;
    public final String inventoryCode;
    public final int memberId;
    public final int publisherId;
    public final String adType;

    public PlacementTelemetryData(String placementId, String inventoryCode, int memberId, int publisherId, String adType) {
        this.placementId = placementId;
        this.inventoryCode = inventoryCode;
        this.memberId = memberId;
        this.publisherId = publisherId;
        this.adType = adType;
    }
}
