package com.valrevik.ads.ResizePrebidAd;

import androidx.annotation.NonNull;

public interface AdAnalyzerListener {
    /**
     * The HTML arrives as a String; callers parse it themselves.
     */
    void webViewWasEvaluated(String html);
    void onError(@NonNull Exception e);
}
