/*
 * Shows a waiting dialog with the search-wait message, and skips showing it when its activity is
 * already finishing.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.binding.ProgressBaseBinding
import com.seltelix.airmise.R

class ProgressDialog(ctx: Context) : BaseDialog<ViewBinding>(ctx) {

    override fun createBinding(): ViewBinding = ProgressBaseBinding.inflate(layoutInflater)

    override fun setupContent() {
        super.setupContent()

        (binding as ProgressBaseBinding).messageText.text = ctx.getString(R.string.search_wait_text)
    }

    override fun show() {
        try {
            // If ctx is not an AppCompatActivity, this cast throws; the catch logs the error and
            // the dialog is not shown.
            if (!(ctx as AppCompatActivity).isFinishing)
                super.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
