package app.activity;

import c.e.b.a.a.r;

class AdLoadCallback : r.a() {
  /**
   * Overrides a with an empty body, so that call has no effect.
   */
  override fun a() = Unit
}
