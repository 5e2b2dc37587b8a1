// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.DebugInfo;

import com.melsalix.adIntegration.AdFormats.AdSourceInfo;
import com.valrevik.ads.debugInfo.IDebugInfo;
import java.util.List;
import java.util.Map;

/** What the debug panel shows about one ad. */
public class DebugInfo implements IDebugInfo {
    private String publisherCallString;
    private int servedInTime;
    private AdSourceInfo adSourceInfo;
    private String adUnitId;
    private List<String> adSizes;
    private Map<String, List<String>> keyValues;
    private boolean prebidActive;
    private String prebidConfigId;
    private String accountId;
    private String appName;
    private boolean autoRefreshEnabled;
    private String tcString;

    @Override
    public AdSourceInfo getAdSourceInfo() {
        return adSourceInfo;
    }

    @Override
    public String getPublisherCallString() {
        return publisherCallString;
    }

    @Override
    public int getServedInTime() {
        return servedInTime;
    }

    public void setPublisherCallString(String value) {
        publisherCallString = value;
    }

    public void setServedInTime(int value) {
        servedInTime = value;
    }

    public void setAdSourceInfo(AdSourceInfo value) {
        adSourceInfo = value;
    }

    public void setAdUnitId(String value) {
        adUnitId = value;
    }

    public void setAdSizes(List<String> value) {
        adSizes = value;
    }

    public void setKeyValues(Map<String, List<String>> value) {
        keyValues = value;
    }

    public void setPrebidActive(boolean value) {
        prebidActive = value;
    }

    public void setPrebidConfigId(String value) {
        prebidConfigId = value;
    }

    public void setAccountId(String value) {
        accountId = value;
    }

    public void setAppName(String value) {
        appName = value;
    }

    public void setAutoRefreshEnabled(boolean value) {
        autoRefreshEnabled = value;
    }

    public void setTcString(String value) {
        tcString = value;
    }

    @Override
    public String toString() {
        return "Publisher call string: " + publisherCallString
                + "\nServed in: " + servedInTime + " ms"
                + "\nAd source: " + adSourceInfo
                + "\nAd unit: " + adUnitId
                + "\nAd sizes: " + adSizes
                + "\nKey values: " + keyValues
                + "\nPrebid: " + prebidActive + " (" + prebidConfigId + ", account " + accountId + ")"
                + "\nApp: " + appName
                + "\nAuto refresh: " + autoRefreshEnabled
                + "\nTC string: " + tcString;
    }
}
