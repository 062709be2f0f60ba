package app.activity

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import app.airdata.AirSnapshot
import com.seltelix.airmise.activity.JusoSearchActivity

class ItemClickListener(private val activity: JusoSearchActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The adapter must hold AirSnapshot rows, or this cast throws.
        val airData = parent.getItemAtPosition(position) as AirSnapshot
        // Passes every field of the clicked row to searchXY.
        activity.addr.searchXY(
            airData.stationName, airData.timestamp, airData.expireTime,
            airData.dateTime, airData.pm10, airData.pm25, airData.status, airData.grade, airData.location
        )

        Toast.makeText(activity, airData.stationName, Toast.LENGTH_SHORT).show()
    }
}
