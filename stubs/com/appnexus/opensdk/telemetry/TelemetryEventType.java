// Stand-in for the AppNexus (Xandr) mobile SDK (com.appnexus.opensdk), which no registry here serves: called members only.
package com.appnexus.opensdk.telemetry;

public enum TelemetryEventType {
    AD_REQUEST,
    AD_RESPONSE,
    AD_RENDERED,
    AD_CLICKED,
    ERROR
}
