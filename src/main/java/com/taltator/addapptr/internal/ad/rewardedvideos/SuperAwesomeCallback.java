package com.taltator.addapptr.internal.ad.rewardedvideos;

import java.io.Serializable;

import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;

/**
 * Serializing this also serializes rewardedVideo, so that object must be Serializable too.
 */
public final class SuperAwesomeCallback implements SAInterface, Serializable {
    public final SuperAwesomeRewardedVideo rewardedVideo;

    public SuperAwesomeCallback(SuperAwesomeRewardedVideo rewardedVideo) {
        this.rewardedVideo = rewardedVideo;
    }

    /** SuperAwesome events of the rewarded video; the adapter gets no SuperAwesome ads, so nothing follows. */
    @Override
    public void onEvent(int placementId, SAEvent event) {
    }
}
