/*
 * Loads further pages of address results as the user scrolls the search list to its end. Each time
 * the last item becomes fully visible, it checks the network and whether an earlier page request
 * is still running. It then launches fetchJuso on the fragment's view lifecycle and appends the
 * returned rows to the adapter.
 */
package app.home

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchListBaseBinding
import app.ui.isNetworkAvailable
import com.seltelix.airmise.AirMiseApp
import com.seltelix.airmise.retrofit2.Data
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchScrollListener(private val fragment: SearchFragment) : RecyclerView.OnScrollListener() {
    /** The page request under way; no other starts until it has answered. */
    private var fetching: Job? = null

    /**
     * onScrolled fires on every scroll step, so a fetch can start each time the check below
     * passes and no fetch is under way.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 현재 화면에 보이는 목록의 마지막 아이템 포지션 얻어오기
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Example: with 25 rows, the end is reached when position 24 is completely visible, which
        // matches itemCount minus 1.
        val lastVisibleItemPosition = layoutManager
                .findLastCompletelyVisibleItemPosition()
        val itemTotalCount = recyclerView.adapter
                ?.itemCount!!.minus(1)

        if (lastVisibleItemPosition == itemTotalCount) {
            if (AirMiseApp.debuggable) {
                Log.d(SearchFragment.TAG, "last position")
            }

            val ctx = fragment.context!!

            // 인터넷 연결이 없으면 검색하지 않음
            val internet = isNetworkAvailable(ctx)
            if (!internet) return
            // Skips while the stored job is still active, so repeated scroll events at the end
            // start at most one request at a time.
            if (fetching?.isActive == true) return

            fetching = fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.whenStarted {
                    val binding = fragment.binding as SearchListBaseBinding
                    val responseJuso = fragment.fetchJuso()
                    if (responseJuso.results.common.totalCount.toInt() > 0) {
                        binding.emptyText.visibility = View.GONE
                        binding.resultList.visibility = View.VISIBLE
                        // Rows are appended rather than replaced, so the list grows page by page;
                        // a zero total instead hides the whole list and shows the error text.
                        val add = responseJuso.results.juso as ArrayList<Data>
                        fragment.adapter.jusoList.let {
                            it.addAll(add)
                        }
                        fragment.adapter.notifyDataSetChanged()
                    } else {
                        binding.emptyText.text = responseJuso.results.common.errorMessage
                        binding.emptyText.visibility = View.VISIBLE
                        binding.resultList.visibility = View.GONE
                    }
                }
            }
        }
    }
}
