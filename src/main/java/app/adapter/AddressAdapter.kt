/*
 * Supplies AddressAdapter rows for an address list, one TextView each from the platform's
 * simple_list_item_1 layout, showing the AirSnapshot's roadAddr. Callers fill items directly and
 * then call notifyDataSetChanged.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.airdata.AirSnapshot

/**
 * Rows of the address search list; each row shows its road address.
 */
class AddressAdapter : BaseAdapter() {
    val items = ArrayList<AirSnapshot>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): AirSnapshot = items[position]

    /**
     * Row ids are positions, so they shift whenever items is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when given; the cast holds because every row comes from
        // simple_list_item_1, whose root is a TextView.
        val view = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
        view.text = items[position].roadAddr
        return view
    }
}
