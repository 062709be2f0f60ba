// Stand-in for com.google.android.gms.ads.AdView (play-services-ads is not served by the registry).
// Loads nothing: loadAd only reports a load to the listener set by then, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
