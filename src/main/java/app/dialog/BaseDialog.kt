/*
 * Base for dialogs built on a view binding. onCreate inflates the binding, sets it as content,
 * makes the dialog non-cancelable and calls setupContent, which by default gives the window a
 * transparent background.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.seltelix.airmise.R;

@Suppress("unused")
abstract class BaseDialog<T : ViewBinding>(val ctx: Context) : Dialog(ctx) {

  lateinit var binding: T

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = createBinding()
    setContentView(binding.root)
    setCancelable(false)
    setupContent()
  }

  open fun setupContent() {
    window?.setBackgroundDrawable(
      ColorDrawable(
        ContextCompat.getColor(
          ctx,
          R.color.color_transparent
        )
      )
    )
  }

  abstract fun createBinding(): T

  /**
   * Empty override, so the back key never closes the dialog.
   */
  override fun onBackPressed() = Unit
}
