/*
 * Inflates the subclass's view binding in onCreate, sets its root as the content view, then calls
 * setupViews, so binding is ready inside setupViews.
 */
package app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

  lateinit var binding: T

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = createBinding()
    setContentView(binding.root)
    setupViews()
  }

  abstract fun setupViews()

  abstract fun createBinding(): T
}
