package app.activity;

import com.google.android.gms.ads.VideoController;

class AdLoadCallback : VideoController.VideoLifecycleCallbacks() {
  /**
   * Overrides onVideoEnd with an empty body, so that call has no effect.
   */
  override fun onVideoEnd() = Unit
}
