/*
 * Turns a tap on a search result row into a coordinate lookup. The tapped AirSnapshot's
 * road-address fields go to the activity's addr.searchXY in this fixed order, and the road address
 * is shown briefly as a toast.
 */
package app.activity

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import app.airdata.AirSnapshot
import com.seltelix.airmise.activity.JusoSearchActivity

class ItemClickListener(private val activity: JusoSearchActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The adapter must hold AirSnapshot rows, or this cast throws.
        val row = parent.getItemAtPosition(position) as AirSnapshot
        activity.addr.searchXY(
            row.roadAddr, row.admCd, row.rnMgtSn,
            row.udrtYn, row.buldMnnm, row.buldSlno, row.siNm, row.sggNm, row.emdNm
        )

        Toast.makeText(activity, row.roadAddr, Toast.LENGTH_SHORT).show()
    }
}
