package app.home

import android.content.Context
import android.view.View
import app.binding.HomeFragmentBinding

/**
 * Opens or closes one info section (0 main info, 1 PM10 forecast, 2 PM2.5 forecast, 3 forecast
 * images) and flips its arrow.
 */
class ButtonClickListener(private val btn: Int, private val binding: HomeFragmentBinding,
                          fragment: HomeFragment, context: Context) : View.OnClickListener {

    override fun onClick(view: View) {
        val content = listOf(binding.mainInfoContent, binding.pm10ForecastContent,
            binding.pm25ForecastContent, binding.imageContent)[btn]
        val arrow = listOf(binding.firstArrow, binding.secondArrow, binding.thirdArrow, binding.fourthArrow)[btn]
        val open = content.visibility != View.VISIBLE
        content.visibility = if (open) View.VISIBLE else View.GONE
        arrow.rotation = if (open) 0f else 180f
    }
}
