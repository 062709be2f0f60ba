package com.seltelix.airmise.activity

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import app.activity.BaseActivity
import app.activity.ItemClickListener
import app.activity.SearchClickListener
import app.activity.SearchEditorListener
import app.adapter.AddressAdapter
import app.airquality.AddressFinder
import app.binding.JusoSearchBaseBinding
import app.dialog.ProgressDialog
import com.seltelix.airmise.class_.AppNetwork

// 사용자가 주소를 검색할 수 있게 해주는 액티비티
class JusoSearchActivity : BaseActivity<JusoSearchBaseBinding>(), AbsListView.OnScrollListener {
    lateinit var inputMethodManager: InputMethodManager

    lateinit var adapter: AddressAdapter // listview와 연결된 어답터
    lateinit var addr: AddressFinder // 사용자가 검색한 주소를 조회해주는 클래스

    lateinit var reciver: AppNetwork // network broadCastReceiver 오버라이딩


    override fun onResume() { // network listener를 등록
        super.onResume()
        // 네트워크 콜백 함수 등록
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registration here must pair with the unregister in onPause. Unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        registerReceiver(reciver, filter)
    }

    // ListView가 scroll될 때 호출되는 함수
    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        // 스크롤이 멈췄고 리스트 끝에 다다랐으면 다음 페이지를 요청
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && atListEnd) {
            // The page is advanced before the request, so the first time the end is reached, page
            // 2 is asked for.
            page++
            addr.searchAddress(binding.searchEditText.text.toString(), adapter, page, lazyListener.value)
        }
    }

    override fun onPause() {
        super.onPause()
        // 네트워크 콜백 함수 해제
        unregisterReceiver(reciver)
    }

    // ListView가 scroll될 때 호출되는 함수의 중간 상태마다 호출되는 함수
    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // This is true once the last row is visible. For example, first 10, visible 5 and total 15
        // gives true. An empty list never counts as the end.
        atListEnd = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount)
        if (firstVisibleItem == 0) {
            // getChildAt(0) is null while no rows are laid out. view!! throws if the list view is
            // null.
            if (view!!.getChildAt(0) != null) {
                // 첫 항목의 상단 위치 조회
                view.getChildAt(0).top
            }
        }
    }

    var atListEnd = false // ListView가 끝에 다다를때 다음 리스트를 요청하기 위함
    /**
     * The dialog is built on first access, not when the activity object is constructed.
     */
    val lazyListener = lazy { ProgressDialog(this) } // 에니메이션 객체
    var lastRequestTime :Long = 0 // 주소 검색 API 호출 시간값
    var page = 1 // ListView가 끝에 다다를때 다음 리스트를 요청시 요청하려는 페이지



    override fun createBinding(): JusoSearchBaseBinding {
        return JusoSearchBaseBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // 주요 변수 초기화
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        reciver = AppNetwork()

        adapter = AddressAdapter()
        addr  = AddressFinder(this)

        // listView에 adapter 변환
        binding.jusoListView.adapter = adapter
        // The scroll callbacks above drive the paging through atListEnd and page.
        binding.jusoListView.setOnScrollListener(this)

        // 각 객체들에 listener 부여
        binding.button.setOnClickListener(SearchClickListener(binding, this))
        binding.searchEditText.setOnEditorActionListener(SearchEditorListener(binding, this))
        binding.jusoListView.onItemClickListener = ItemClickListener(this)
    }
}
