/*
 * A debounced click handler that opens the search screen on top of MainActivity's fragment
 * container.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.DebouncedClickListener
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity

class NavigateClickListener(homeFragment: HomeFragment, private val context: Context): DebouncedClickListener() {

    /**
     * The context must be a MainActivity or the cast throws; add leaves the current fragment in
     * place underneath, and the back-stack entry lets Back remove the search screen.
     */
    override fun onDebouncedClick(view: View) {
        // add search fragment to fragment container of MainActivity
        val activity = context as MainActivity
        val fragment: Fragment = SearchFragment()
        val transaction = activity.fm.beginTransaction()
        transaction.add(R.id.fl_container, fragment)
        transaction.addToBackStack(fragment.toString())
        transaction.commit()
    }

}
