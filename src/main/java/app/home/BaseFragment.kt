package app.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.viewmodel.AirmiseViewModel
import com.seltelix.airmise.activity.MainActivity

/**
 * Subclasses supply the binding, set up views and load data; the binding is created once, on
 * attach.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    lateinit var binding: T

    abstract fun createBinding(): T?
    abstract fun initViews()
    abstract fun loadData()

    /**
     * ViewModel retrieval
     */
    val repository: AirmiseViewModel
        get() = (activity as MainActivity).viewModel

    /**
     * Called when fragment is attached to activity
     * Create binding for access
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The binding is only assigned when createBinding returns non-null. Otherwise onCreateView
        // fails on the uninitialized binding, so it must return a value.
        createBinding()?.let { binding = it }
    }

    /**
     * This returns the root of the binding made in onAttach; the inflater is never used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        /** Return root view of the binding **/
        return binding.root
    }

    /**
     * view 생성 후 호출
     * @param savedInstanceState: 저장된 state
     * use $view var to change layout, do not create view instance again
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* 리소스 초기화 */
        initViews()
        /* 데이터 로딩 */
        loadData()
    }


    /**
     * configuration recyclerview
     */
    fun <VH : RecyclerView.ViewHolder> setupRecyclerView(
        recyclerView: RecyclerView,
        recyclerViewAdapter: RecyclerView.Adapter<VH>
    ) {
        recyclerView.run {
            // This tells RecyclerView that adapter changes do not change its own size, so it can
            // skip re-measuring.
            setHasFixedSize(true)
            adapter = recyclerViewAdapter
        }
    }

}
