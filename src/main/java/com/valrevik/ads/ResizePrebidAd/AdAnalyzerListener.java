package com.valrevik.ads.ResizePrebidAd;

import androidx.annotation.NonNull;

public interface AdAnalyzerListener {
    /**
     * The width arrives as a String; callers parse it themselves.
     */
    void webViewWasEvaluated(String width);
    void onError(@NonNull Exception e);
}
