/*
 * Hosts a prepared native ad view between two text buttons. Through ButtonListener, cancelText
 * dismisses and calls finishAffinity on the activity, while okText only dismisses.
 */
package app.dialog;

import android.app.Activity;

import app.binding.DialogBaseBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class CancelDialog(
  val activity: Activity,
  val adView: UnifiedNativeAdView,
  extra: UnifiedNativeAd?
) : BaseDialog<DialogBaseBinding>(activity) {

  override fun createBinding(): DialogBaseBinding {
    return DialogBaseBinding.inflate(layoutInflater)
  }

  override fun setupContent() {
    super.setupContent()
    with(binding) {
      cancelText.setOnClickListener(ButtonListener(0, this@CancelDialog))
      okText.setOnClickListener(ButtonListener(1, this@CancelDialog))
      frameContainer.apply {
        // Cleared first so the ad view is the container's only child.
        removeAllViews()
        addView(adView)
      }
    }
  }
}
