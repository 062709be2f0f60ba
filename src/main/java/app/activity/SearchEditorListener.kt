/*
 * Handles the search field's keyboard action. For action code 3 it runs the same reset-and-search
 * steps as the search button, refused before the activity's lastRequestTime, and it hides the
 * keyboard either way.
 */
package app.activity;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.JusoSearchBaseBinding;

import com.seltelix.airmise.R;
import com.seltelix.airmise.activity.JusoSearchActivity;

class SearchEditorListener constructor(
  val binding: JusoSearchBaseBinding,
  val activity: JusoSearchActivity
) : TextView.OnEditorActionListener {

  override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
    // Any other action code skips all work and goes straight to returning false.
    when (i) {
      3 -> {
        // Shares the button's throttle but never advances lastRequestTime, so keyboard searches
        // don't delay later ones. A refused search keeps the list.
        if (System.currentTimeMillis() > activity.lastRequestTime) {
          activity.adapter.items.clear()
          activity.page = 1
          binding.jusoListView.setSelection(0)
          activity.addr.apply {
            this.searchAddress(
              binding.searchEditText.text.toString(),
              activity.adapter,
              activity.page,
              activity.lazyListener.value
            )
          }
        } else {
          Toast.makeText(
            activity,
            activity.resources.getString(
              R.string.search_delay_text
            ),
            Toast.LENGTH_SHORT
          ).show()
        }

        activity.inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
      }
    }

    // False is returned even after a search, so the event counts as unhandled and the framework's
    // default handling of the action still runs.
    return false
  }
}
