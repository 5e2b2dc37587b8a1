// Stand-in for the Google Mobile Ads SDK API (com.google.android.gms.ads; its classes live in play-services-ads-api, which is not served here): called members only; every ad request ends with no fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The no-fill answer every request gets here. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill (stand-in ads SDK)", "com.google.android.gms.ads");
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}
