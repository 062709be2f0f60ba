/*
 * Refreshes the home screen for one address: it shows the district names, converts the address to
 * coordinates through the view model, fetches air data for them, then binds station and common
 * data.
 */
package app.home

import android.content.Context
import android.util.Log
import com.seltelix.airmise.activity.MainActivity
import com.seltelix.airmise.retrofit2.Data

class UpdateAddress(private val context: Context, private val fragment: HomeFragment, private val items: Data) {

    suspend operator fun invoke() {

        // 현재 도/구 정보 업데이트
        fragment.binding.textAddress.text = "${items.sggNm} ${items.emdNm}"

        // address -> xy 좌표
        val ent = (context as MainActivity)
            .viewModel
            .getXYCoordinates(items)

        Log.d(HomeFragment.TAG, "juso: $ent")

        (fragment.activity as MainActivity).adHelper.show()

        // get location info
        fragment.stationData = fragment.repository.getAirInfo(ent)

        // bind data
        fragment.bindStationData(context, fragment.stationData, false)

        // bind common
        fragment.getCommonData()
    }

}
