// Stand-in for the AppNexus (Xandr) mobile SDK (com.appnexus.opensdk), which no registry here serves: called members only.
package com.appnexus.opensdk.telemetry;

public class UserAgent {
    public final String deviceMake;
    public final String deviceModel;
    public final String os;
    public final String osVersion;

    public UserAgent(String deviceMake, String deviceModel, String os, String osVersion) {
        this.deviceMake = deviceMake;
        this.deviceModel = deviceModel;
        this.os = os;
        this.osVersion = osVersion;
    }
}
