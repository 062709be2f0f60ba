/*
 * Ad listener that shows the given AdView by setting VISIBLE (0) once an ad has loaded.
 */
package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AdVisibilityListener extends AdListener {
    public final AdView adView;

    public AdVisibilityListener(AdView ad, BaseAdFragment baseAdFragment) {
        this.adView = ad;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(0);
    }
}
