/*
 * Shows one row per string in items, and a null items list yields zero rows. Empty entries hide
 * the row's text and icon. Any other entry shows the text and picks an icon by keywords in it.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractRegionBinding;

import com.seltelix.airmise.R;

class YeboAdapter constructor(var items: List<String>?) :
  RecyclerView.Adapter<YeboAdapter.YeboHolder>() {

  /**
   * Overwritten on each onCreateViewHolder, so it holds only the most recently inflated row
   * binding.
   */
  lateinit var mBinding: AbstractRegionBinding

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YeboHolder {
    val context = LayoutInflater.from(parent.context)
    val binding =
      AbstractRegionBinding.inflate(
        context,
        parent,
        false
      )
    mBinding = binding
    return YeboHolder(mBinding)
  }

  override fun onBindViewHolder(holder: YeboHolder, position: Int) {
    with(holder) {
      items?.let { list ->
        val yebo = list[position]
        // Visibility is set in both branches, so a recycled row hidden for an empty string shows
        // again for a non-empty one.
        if (!TextUtils.isEmpty(yebo)) {
          text.text = yebo
          text.visibility = View.VISIBLE
          icon.visibility = View.VISIBLE
          // Keywords are checked in order and the first match wins, so text containing both "보통"
          // and "매우" gets the normal icon, and text matching none gets bad.
          if (yebo.contains("좋음")) {
            icon.setImageResource(R.drawable.good)
          } else if (yebo.contains("보통")) {
            icon.setImageResource(R.drawable.normal)
          } else if (yebo.contains("매우")) {
            icon.setImageResource(R.drawable.very_bad)
          } else {
            icon.setImageResource(R.drawable.bad)
          }
        } else {
          text.visibility = View.GONE
          icon.visibility = View.GONE
        }
      }
    }
  }

  override fun getItemCount(): Int = items?.size ?: 0

  inner class YeboHolder constructor(yeboBinding: AbstractRegionBinding) :
    RecyclerView.ViewHolder(yeboBinding.root) {

    val text: TextView = yeboBinding.textView
    val icon: ImageView = yeboBinding.imageView
  }
}
