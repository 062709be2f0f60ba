/*
 * Handles the cancel dialog's buttons: which 0 dismisses and calls finishAffinity on the activity,
 * 1 only dismisses, and other values throw.
 */
package app.dialog;

import android.view.View;

class ButtonListener constructor(val which: Int, val owner: Any) :
  View.OnClickListener {

  override fun onClick(view: View) {
    if (which == 0) {
      val owner = owner as CancelDialog
      owner.dismiss()
      owner.activity.finishAffinity()
    } else {
      if (which != 1) {
        throw NullPointerException()
      }
      val owner = owner as CancelDialog
      owner.dismiss()
    }
  }
}
