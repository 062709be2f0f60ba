// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (play-services-ads is not served by the
// registry). Every instance is the same placeholder: a headline saying so, no other assets, no video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();

    public String getHeadline() {
        return "광고 자리";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
