package app.activity;

import com.google.android.gms.ads.AdListener;

import com.seltelix.airmise.activity.MainActivity;

class MainStateListener constructor(val activity: MainActivity) :
  AdListener() {

  /**
   * Each status passed to onAdFailedToLoad overwrites activity.adStatus; only the latest is kept.
   */
  override fun onAdFailedToLoad(status: Int) {
    activity.adStatus = status
  }
}
