/*
 * Consent dialog whose buttons are handled by PermissionListener. setupContent opens the
 * "permission" preferences and an editor the listener uses to record agreement, and blocks closing
 * by outside touch.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.binding.ButtonsBaseBinding;

/**
 * 동의 다이얼로그: 동의하면 다음 단계를 진행하고, 거부하면 앱을 종료한다.
 */
class PermissionDialog(
  val mContext: Context,
  val activity: Activity
) : BaseDialog<ButtonsBaseBinding>(mContext) {

  /**
   * Set only in setupContent during onCreate, so reading pre or edit before the dialog is created
   * throws.
   */
  lateinit var pre: SharedPreferences
  lateinit var edit: SharedPreferences.Editor

  override fun createBinding(): ButtonsBaseBinding {
    return ButtonsBaseBinding.inflate(layoutInflater)
  }

  override fun setupContent() {
    super.setupContent()
    setCanceledOnTouchOutside(false)
    pre = mContext.getSharedPreferences("permission", 0)
    edit = pre.edit()
    with(binding) {
      okButton.setOnClickListener(PermissionListener(0, this@PermissionDialog))
      cancelButton.setOnClickListener(PermissionListener(1, this@PermissionDialog))
    }
  }
}
