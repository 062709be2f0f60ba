package app.activity;

import c.e.b.a.a.c_2;

import com.seltelix.airmise.activity.MainActivity;

class MainStateListener constructor(val activity: MainActivity) :
  c_2() {

  /**
   * Each status passed to s overwrites activity.adStatus; only the latest is kept.
   */
  override fun s(status: Int) {
    activity.adStatus = status
  }
}
