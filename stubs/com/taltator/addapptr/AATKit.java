// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import com.taltator.addapptr.ad.NativeAdData;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AATKit {
    private static Application application;
    private static AATKitConfiguration configuration;
    private static final Map<Integer, String> placements = new HashMap<>();
    private static final Map<Integer, View> placementViews = new HashMap<>();

    private AATKit() {
    }

    /** Callbacks of the SDK to the app; the stand-in never calls them, having no ads. */
    public interface Delegate {
        default void aatkitHaveAd(int placementId) {
        }

        default void aatkitNoAd(int placementId) {
        }

        default void aatkitShowingEmpty(int placementId) {
        }

        default void aatkitUserEarnedIncentive(int placementId, AATKitReward aatKitReward) {
        }
    }

    public interface StatisticsListener {
        void countedAdSpace(Placement placement);

        void countedRequest(Placement placement, AdNetwork network);

        void countedResponse(Placement placement, AdNetwork network);

        void countedImpression(Placement placement, AdNetwork network);

        void countedVimpression(Placement placement, AdNetwork network);

        void countedNimpression(Placement placement, AdNetwork network);

        void countedDirectDealImpression(Placement placement, AdNetwork network);

        void countedClick(Placement placement, AdNetwork network);

        void countedMediationCycle(Placement placement);
    }

    /** What the SDK keeps about the running app. */
    public static final class AdController {
        private final Application application;

        AdController(Application application) {
            this.application = application;
        }

        public Application getApplication() {
            return application;
        }
    }

    public static void init(AATKitConfiguration config) {
        configuration = config;
        application = config.getApplication();
    }

    public static AdController getAdController() {
        return application == null ? null : new AdController(application);
    }

    /**
     * Does nothing in this stub, while the SDK uses these lifecycle calls to resume and pause its
     * placements' loading.
     */
    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void reconfigure(AATKitRuntimeConfiguration runtimeConfiguration) {
    }

    public static void setNetworkEnabled(AdNetwork network, boolean enabled) {
    }

    public static void setTargetingInfo(Map<String, List<String>> targetingInfo) {
    }

    public static void muteVideoAds(boolean mute) {
    }

    public static int createPlacement(String name, PlacementSize size) {
        int id = placements.size();
        placements.put(id, name);
        return id;
    }

    /**
     * supportsMainImage is ignored here and a plain Native placement is made, while in the SDK the
     * flag decides whether a main image is loaded.
     */
    public static int createNativeAdPlacement(String name, boolean supportsMainImage) {
        return createPlacement(name, PlacementSize.Native);
    }

    /**
     * The configuration is ignored here, so manual ad space counting has no effect, while the SDK
     * applies it to the new placement.
     */
    public static BannerPlacement createBannerPlacement(String name, BannerConfiguration configuration) {
        return new BannerPlacement(name);
    }

    public static FullscreenPlacement createFullscreenPlacement(String name) {
        return new FullscreenPlacement(name);
    }

    public static BannerCache createBannerCache(BannerCacheConfiguration configuration) {
        return new BannerCache(configuration);
    }

    /** An empty layout per placement: the stand-in has no banner to put in it. */
    public static View getPlacementView(int placementId) {
        View view = placementViews.get(placementId);
        if (view == null && application != null) {
            view = new BannerPlacementLayout(application);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            placementViews.put(placementId, view);
        }
        return view;
    }

    public static void startPlacementAutoReload(int placementId) {
    }

    public static void stopPlacementAutoReload(int placementId) {
    }

    public static boolean reloadPlacement(int placementId) {
        return false;
    }

    public static boolean hasAdForPlacement(int placementId) {
        return false;
    }

    public static boolean showPlacement(int placementId) {
        return false;
    }

    public static void reportAdSpaceForPlacement(int placementId) {
    }

    public static NativeAdData getNativeAd(int placementId) {
        return null;
    }

    public static boolean isNativeAdReady(NativeAdData nativeAd) {
        return false;
    }

    /**
     * Always true here, so every native ad counts as expired, while the SDK reports whether the
     * given ad has expired.
     */
    public static boolean isNativeAdExpired(NativeAdData nativeAd) {
        return true;
    }

    public static String getNativeAdTitle(NativeAdData nativeAd) {
        return nativeAd.getAsset("title");
    }

    public static String getNativeAdDescription(NativeAdData nativeAd) {
        return nativeAd.getAsset("description");
    }

    public static String getNativeAdCallToAction(NativeAdData nativeAd) {
        return nativeAd.getAsset("callToAction");
    }

    public static String getNativeAdIconUrl(NativeAdData nativeAd) {
        return nativeAd.getAsset("iconUrl");
    }

    public static String getNativeAdImageUrl(NativeAdData nativeAd) {
        return nativeAd.getAsset("imageUrl");
    }

    public static String getNativeAdAdvertiser(NativeAdData nativeAd) {
        return nativeAd.getAsset("advertiser");
    }

    public static View getNativeAdBrandingLogo(NativeAdData nativeAd) {
        return null;
    }

    public static NativeAdData.NativeAdRating getNativeAdRating(NativeAdData nativeAd) {
        return null;
    }

    public static AdNetwork getNativeAdNetwork(NativeAdData nativeAd) {
        return nativeAd.getNetwork();
    }

    public static void attachNativeAdToLayout(NativeAdData nativeAd, ViewGroup layout, View mainImageView, View iconView, View ctaView) {
    }

    public static void detachNativeAdFromLayout(NativeAdData nativeAd) {
    }
}
