/*
 * Runs an address search screen. A debounced button press checks the network and non-empty input,
 * then fetches the first page from the activity's view model into a list. The scroll listener
 * appends later pages. Both paths call fetchJuso, which reads the text field and advances the
 * shared pageNumber, so a new search must reset that counter first. The adapter is built on first
 * use and forwards picks to the home fragment's onSearchResult callback.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBinding
import app.adapter.JusoAdapter
import app.binding.SearchListBaseBinding
import app.ui.DebouncedClickListener
import app.ui.isNetworkAvailable
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity
import com.seltelix.airmise.retrofit2.Data
import com.seltelix.airmise.retrofit2.JusoData
import kotlinx.coroutines.launch

class SearchFragment : BaseFragment<ViewBinding>() {

    /**
     * Next page to request; fetchJuso uses it and then increments it, and a new search sets it
     * back to 1.
     */
    private var pageNumber = 1
    /**
     * Built lazily on first access, so the MainActivity and the tagged HomeFragment must already
     * exist by then.
     */
    val adapter: JusoAdapter by lazy(AdapterProvider())

    companion object {
        val TAG: String = SearchFragment::class.java.simpleName
    }

    override fun createBinding(): ViewBinding {
        return SearchListBaseBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val ctx = context ?: return

        val binding = binding as SearchListBaseBinding
        // 소프트 키보드 강제 입력
        val searchEditText = binding.searchEditText

        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchEditText, 0)
    }

    override fun loadData() {
        val ctx = context ?: return

        val binding = binding as SearchListBaseBinding
        binding.searchEditText.isFocusableInTouchMode = true
        binding.searchEditText.requestFocus()

        val dividerItemDecoration = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
        // If the divider drawable is missing, the decoration keeps its default divider.
        ctx.getDrawable(R.drawable.line_divider)?.let { dividerItemDecoration.setDrawable(it) }
        binding.resultList.addItemDecoration(dividerItemDecoration)
        setupRecyclerView(binding.resultList, adapter)

        binding.searchButton.setOnClickListener(SearchClickListener(binding, ctx, this))
        binding.resultList.addOnScrollListener(SearchScrollListener(this))
    }

    private class SearchClickListener(private val binding: SearchListBaseBinding,
                                      private val ctx: Context,
                                      private val fragment: SearchFragment)
        : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // 인터넷 연결이 없으면 검색하지 않음
            val internet = isNetworkAvailable(ctx)
            if (!internet) return

            // An empty field does nothing; a non-empty one restarts paging from page 1 before
            // fetching.
            if (binding.searchEditText.length() > 0) {
                fragment.pageNumber = 1
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // whenStarted suspends the body until the fragment is at least started, so
                    // views are only updated then, and the view lifecycle scope ties the work to
                    // the fragment's view.
                    fragment.whenStarted {
                        val responseJuso = fragment.fetchJuso()
                        // A positive total replaces the whole list with this first page; zero
                        // shows the returned error message in place of the list.
                        if (responseJuso.results.common.totalCount.toInt() > 0) {
                            binding.emptyText.visibility = View.GONE
                            binding.resultList.visibility = View.VISIBLE
                            val jusoList = responseJuso.results.juso as ArrayList<Data>
                            fragment.adapter.jusoList.let {
                                it.clear()
                                it.addAll(jusoList)
                            }
                            fragment.adapter.notifyDataSetChanged()
                        } else {
                            binding.emptyText.text = responseJuso.results.common.errorMessage
                            binding.emptyText.visibility = View.VISIBLE
                            binding.resultList.visibility = View.GONE
                        }
                    }
                }

                // 키보드 종료
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden right after launching, without waiting for the response.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
        }
    }

    suspend fun fetchJuso(): JusoData {
        val viewModel = (context as MainActivity).viewModel
        val binding = binding as SearchListBaseBinding
        val input = binding.searchEditText.text.toString()
        // Post-increment: the first call after a reset asks for page 1 with 25 rows and leaves
        // pageNumber at 2, so the scroll listener's next call asks for page 2.
        return viewModel.searchAddress(input, pageNumber++, 25)
    }

    private inner class AdapterProvider : Function0<JusoAdapter> {
        override fun invoke(): JusoAdapter {
            val activity = context as MainActivity
            // Looks the home fragment up with its class simple name as the tag; the cast fails if
            // nothing is registered under that tag.
            val homeFragment = activity.supportFragmentManager
                    .findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
            return JusoAdapter(callback = homeFragment.onSearchResult)
        }
    }
}
