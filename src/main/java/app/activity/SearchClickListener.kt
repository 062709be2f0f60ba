/*
 * Handles the address search button. When the throttle allows, it resets the result list to page 1
 * and scrolls to the top. It then asks the activity's address object to search the typed text into
 * the activity's adapter.
 */
package app.activity;

import android.view.View;
import android.widget.Toast;

import app.binding.JusoSearchBaseBinding;

import com.seltelix.airmise.R;
import com.seltelix.airmise.activity.JusoSearchActivity;

@Suppress("unused")
class SearchClickListener constructor(
  val binding: JusoSearchBaseBinding,
  val activity: JusoSearchActivity
) : View.OnClickListener {

  override fun onClick(view: View) {
    // lastRequestTime is the earliest next allowed search; earlier clicks only show
    // search_delay_text and keep the list.
    if (System.currentTimeMillis() > activity.lastRequestTime) {
      activity.adapter.items.clear()
      activity.page = 1
      binding.jusoListView.setSelection(0)
      activity.addr.searchAddress(
        binding.searchEditText.text.toString(),
        activity.adapter,
        activity.page,
        activity.lazyListener.value
      )
    } else {
      Toast.makeText(
        activity,
        activity.resources.getString(
          R.string.search_delay_text
        ),
        Toast.LENGTH_SHORT
      ).show()
    }
    // These last two lines run on every click, refused or not, so each tap pushes the next allowed
    // time 2000 ms ahead: a click at 10000 sets 12000, and a click at 11000 is refused yet moves
    // it to 13000.
    activity.inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
    activity.lastRequestTime = System.currentTimeMillis() + 2000
  }
}
