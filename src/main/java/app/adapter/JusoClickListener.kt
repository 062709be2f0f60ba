/*
 * Sends a debounced click on an address row to the adapter's callback with that row's Data.
 */
package app.adapter;

import android.view.View;

import app.ui.DebouncedClickListener;

import com.seltelix.airmise.retrofit2.Data;

class JusoClickListener constructor(val holder: JusoAdapter.JusoHolder, val data: Data) :
  DebouncedClickListener() {

  override fun onDebouncedClick(v: View) {
    holder.outer.callback.invoke(data)
  }
}
