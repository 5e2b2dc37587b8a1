// Stand-in for the Google Mobile Ads SDK API (com.google.android.gms.ads; its classes live in play-services-ads-api, which is not served here): called members only; every ad request ends with no fill.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    protected final List<String> keywords;
    protected final String contentUrl;
    protected final Map<String, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.keywords = builder.keywords;
        this.contentUrl = builder.contentUrl;
        this.networkExtras = builder.networkExtras;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass.getName());
    }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        String contentUrl;
        final Map<String, Bundle> networkExtras = new HashMap<>();
        String requestAgent;
        String adString;
        final List<String> neighboringContentUrls = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setNeighboringContentUrls(List<String> urls) {
            neighboringContentUrls.clear();
            neighboringContentUrls.addAll(urls);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        /**
         * This stub drops the request agent, ad string and neighboring content URLs when building,
         * unlike the real AdRequest, which returns the neighboring URLs from
         * getNeighboringContentUrls.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
