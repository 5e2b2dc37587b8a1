// Stand-in for the AppNexus (Xandr) mobile SDK (com.appnexus.opensdk), which no registry here serves: called members only.
package com.appnexus.opensdk.telemetry;

import java.util.HashMap;

public class TelemetryEvent {
    public final TelemetryEventType eventType;
    public final long timestamp;
    public final HashMap<String, Object> eventData;
    public final PlacementTelemetryData placementTelemetryData;

    public TelemetryEvent(TelemetryEventType eventType, long timestamp, HashMap<String, Object> eventData, PlacementTelemetryData placementTelemetryData) {
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.eventData = eventData;
        this.placementTelemetryData = placementTelemetryData;
    }
}
