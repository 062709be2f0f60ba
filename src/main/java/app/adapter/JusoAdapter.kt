/*
 * Lists address results as single-line rows showing each item's roadAddr. Tapping a row passes
 * that row's Data to the callback given at construction, which a click listener reaches from the
 * holder through outer.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextBinding;

import com.seltelix.airmise.retrofit2.Data;

import java.util.ArrayList;

class JusoAdapter constructor(
  var jusoList: ArrayList<Data> = arrayListOf(),
  val callback: (Data) -> Unit
) : RecyclerView.Adapter<JusoAdapter.JusoHolder>() {

  override fun onBindViewHolder(holder: JusoHolder, position: Int) {
    with(holder) {
      this.bind(jusoList[position])
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JusoHolder {
    val context = LayoutInflater.from(parent.context)
    val binding: SingleTextBinding =
      SingleTextBinding.inflate(
        context,
        parent,
        false
      )
    return JusoHolder(binding)
  }

  override fun getItemCount(): Int {
    return jusoList.size
  }

  inner class JusoHolder constructor(val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Lets a listener that holds only the holder reach this adapter and its callback.
     */
    val outer: JusoAdapter
      get() = this@JusoAdapter

    fun bind(data: Data) {
      binding.textView.text = data.roadAddr
      // A new listener is set on every bind, so a recycled row reports the Data it now shows.
      binding.textView.setOnClickListener(JusoClickListener(this, data))
    }
  }
}
