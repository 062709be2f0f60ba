/*
 * Fills a native ad layout when a loaded ad arrives and hands the result to the main activity.
 * Each load inflates a fresh view and destroys the activity's previous ad before storing the new
 * one. It then binds every asset view and hides the assets the ad lacks. Finally it attaches the
 * ad, registers video callbacks when needed, and wraps the view in a CancelDialog kept in
 * activity.nativeAdsDialog.
 */
package app.activity

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Button
import app.dialog.CancelDialog
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity

class NativeAdListener(private val activity: MainActivity) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        // Inflated with a null parent, so it stands alone; it is only wired up here and then given
        // to the dialog at the end.
        val adView = activity.layoutInflater.inflate(R.layout.native_ad, null) as UnifiedNativeAdView

        // Destroy the previously loaded ad before replacing it.
        activity.nativeAd?.destroy()

        // The activity holds the current ad so the next load can destroy it; the same reference is
        // also passed to the dialog.
        activity.nativeAd = unifiedNativeAd

        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = unifiedNativeAd.headline

        // Hide the optional assets that are missing.
        if (unifiedNativeAd.body == null)
            // INVISIBLE keeps the empty slot's space, so the layout does not shift when an asset
            // is missing.
            adView.bodyView.visibility = View.INVISIBLE
        else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = unifiedNativeAd.body
        }

        if (unifiedNativeAd.callToAction == null)
            adView.callToActionView.visibility = View.INVISIBLE
        else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
        }

        if (unifiedNativeAd.icon == null)
            // The icon alone uses GONE, which removes its space rather than leaving a blank gap.
            adView.iconView.visibility = View.GONE
        else {
            (adView.iconView as ImageView).setImageDrawable(unifiedNativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd.price == null)
            adView.priceView.visibility = View.INVISIBLE
        else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = unifiedNativeAd.price
        }

        if (unifiedNativeAd.store == null)
            adView.storeView.visibility = View.INVISIBLE
        else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = unifiedNativeAd.store
        }

        if (unifiedNativeAd.starRating == null)
            adView.starRatingView.visibility = View.INVISIBLE
        else {
            (adView.starRatingView as RatingBar).rating = unifiedNativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd.advertiser == null)
            adView.advertiserView.visibility = View.INVISIBLE
        else {
            (adView.advertiserView as TextView).text = unifiedNativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // This is called after every asset view is assigned, so the ad view knows which views
        // belong to the ad.
        adView.setNativeAd(unifiedNativeAd)

        // Get the video controller for the ad.
        val vc = unifiedNativeAd.videoController

        // Callbacks are attached only when the ad has video; image-only ads skip this step.
        if (vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            vc.videoLifecycleCallbacks = AdLoadCallback()
        }

        activity.nativeAdsDialog = CancelDialog(activity, adView, activity.nativeAd)
    }
}
