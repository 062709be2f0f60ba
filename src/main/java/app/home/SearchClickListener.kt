package app.home

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.DebouncedClickListener
import com.seltelix.airmise.activity.JusoSearchActivity

/**
 * The main screen's search icon: opens the address search screen.
 */
class SearchClickListener(homeFragment: HomeFragment, private val context: Context) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View) {
        context.startActivity(Intent(context, JusoSearchActivity::class.java))
    }
}
