// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads is not served by the registry).
// Loads nothing: loadAd hands the native listener a placeholder UnifiedNativeAd, then reports onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener != null) nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored in this stub; the Google Mobile Ads builder uses
         * them to request ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
