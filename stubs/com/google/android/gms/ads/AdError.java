// Stand-in for the Google Mobile Ads SDK API (com.google.android.gms.ads; its classes live in play-services-ads-api, which is not served here): called members only; every ad request ends with no fill.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
