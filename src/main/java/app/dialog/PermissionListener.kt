/*
 * Handles the consent dialog's buttons. Button 0 saves agree=true, dismisses and requests location
 * through LocationPermissions. Button 1 shows the permission_agree toast, dismisses and calls
 * finishAffinity on the activity. Other values throw.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import app.airquality.LocationPermissions;

import com.seltelix.airmise.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.launch;

class PermissionListener constructor(val which: Int, val owner: Any) :
  View.OnClickListener {

  override fun onClick(view: View) {
    if (which == 0) {
      val owner = owner as PermissionDialog
      owner.edit.putBoolean("agree", true)
      // apply writes the preference to disk asynchronously, so the dismissal and the location
      // request don't wait on it.
      owner.edit.apply()
      owner.dismiss()
      owner.context.apply {
        LocationPermissions(this, owner.activity).requestLocation()
      }
    } else {
      if (which != 1) {
        throw NullPointerException()
      }
      val owner = owner as PermissionDialog
      owner.ctx.apply {
        val msg = this.getString(R.string.permission_agree)
        // 토스트는 메인 스레드에서 띄운다
        CoroutineScope(Dispatchers.Main).launch {
          Toast.makeText(this@apply, msg, Toast.LENGTH_SHORT).show()
        }
      }
      owner.dismiss()
      owner.activity.finishAffinity()
    }
  }
}
