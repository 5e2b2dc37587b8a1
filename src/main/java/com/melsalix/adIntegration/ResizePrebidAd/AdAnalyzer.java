/*
 * Locates the first WebView inside an ad view and asynchronously reports its body HTML to the
 * listener, or reports an error when there is no view, no WebView or no HTML.
 */
package com.melsalix.adIntegration.ResizePrebidAd;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.valrevik.ads.ResizePrebidAd.AdAnalyzerListener;

import org.prebid.mobile.LogUtil;

public class AdAnalyzer {

    private static final String INNER_HTML_SCRIPT = "document.body.innerHTML";

    public static void getHtmlFromAdView(View adView, AdAnalyzerListener listener){
        if (adView == null){
            warnAndTriggerFailure(new IllegalArgumentException("adView is null"), listener);
            return;
        }
        WebView webView = recursivelyFindWebView(adView);
        if (webView == null){
            warnAndTriggerFailure(new NoWebViewFoundException(), listener);
            return;
        }
        getInnerHtmlScript(webView, listener);

    }

    private static void getInnerHtmlScript(WebView webView, AdAnalyzerListener listener) {
        // The callback receives the result as a JSON value, so a successful string arrives quoted,
        // and a null result arrives as the text "null".
        webView.evaluateJavascript(INNER_HTML_SCRIPT, html -> {
            if (html == null || "null".equals(html)) {
                listener.onError(new NoHtmlLoadedException());

            } else {
                listener.webViewWasEvaluated(html);
            }
        });
    }


    private static WebView recursivelyFindWebView(@Nullable View view){
        // WebView is itself a ViewGroup, so it is tested inside this branch, and plain leaf views
        // yield null. The search is depth-first and returns the first match in child order.
        if (view instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup)view;
            if (viewGroup instanceof WebView) return (WebView)viewGroup;
            for (int i=0; i < viewGroup.getChildCount(); i++){
                WebView result = recursivelyFindWebView(viewGroup.getChildAt(i));
                if (result != null) return result;
            }
        }
        return null;
    }

    private static void warnAndTriggerFailure(Exception exception, AdAnalyzerListener listener){
        LogUtil.warning(exception.getMessage());
        listener.onError(exception);
    }
}
