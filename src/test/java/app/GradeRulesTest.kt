/*
 * Checks how pollutant values become grade words on two scales, chosen by the "isSwitch"
 * preference: eight steps when it is true and four when it is false. Each list holds the top value
 * of every step, with the last value just above the highest bound, so every bound is shown to be
 * inclusive. The last test covers how isLessThan handles nulls and which resource the status-label
 * lookups return for unusual labels.
 */
package app

import app.model.PollutantStatus
import app.model.PollutantStatus.*
import app.ui.AirStatusKt
import com.seltelix.airmise.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GradeRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The switch is written with commit, which is synchronous, before any grading, so getGradeText
     * reads the new scale; mode 0 is MODE_PRIVATE.
     */
    private fun grades(detailed: Boolean, status: PollutantStatus, vararg values: String): List<String> {
        app.getSharedPreferences("switch", 0).edit().putBoolean("isSwitch", detailed).commit()
        return values.map { AirStatusKt.getGradeText(app, it, status) }
    }

    @Test
    fun eightStepScaleBoundsAreInclusive() {
        val eight = listOf("상쾌", "좋음", "양호", "보통", "나쁨", "상당히 나쁨", "매우나쁨", "심각")
        // Worked example: PM10 "50" is still 보통 as the top of its step, "75" is 나쁨, and "151",
        // just past 150, gives 심각.
        assertEquals(eight, grades(true, PM10_STATUS, "15", "30", "40", "50", "75", "100", "150", "151"))
        assertEquals(eight, grades(true, PM25_STATUS, "8", "15", "20", "25", "37", "50", "75", "76"))
        assertEquals(eight, grades(true, SO2_STATUS, "0.01", "0.02", "0.04", "0.05", "0.1", "0.15", "0.6", "0.61"))
        assertEquals(eight, grades(true, NO2_STATUS, "0.02", "0.03", "0.05", "0.06", "0.13", "0.2", "1.1", "1.2"))
        assertEquals(eight, grades(true, CO_STATUS, "1", "2", "5.5", "9", "12", "15", "32", "33"))
        assertEquals(eight, grades(true, O3_STATUS, "0.02", "0.03", "0.06", "0.09", "0.12", "0.15", "0.38", "0.39"))
        // KHAI keeps four steps even when the detailed scale is on.
        assertEquals(listOf("좋음", "보통", "나쁨", "매우나쁨"), grades(true, KHAI_STATUS, "50", "100", "250", "251"))
    }

    @Test
    fun fourStepScaleBoundsAreInclusive() {
        val four = listOf("좋음", "보통", "나쁨", "매우나쁨")
        assertEquals(four, grades(false, KHAI_STATUS, "50", "100", "250", "251"))
        assertEquals(four, grades(false, PM10_STATUS, "30", "80", "150", "151"))
        assertEquals(four, grades(false, PM25_STATUS, "15", "35", "75", "76"))
        assertEquals(four, grades(false, SO2_STATUS, "0.02", "0.05", "0.15", "0.16"))
        assertEquals(four, grades(false, NO2_STATUS, "0.03", "0.06", "0.2", "0.21"))
        // CO uses the same decimal scale, so 15.1 is the first value above the 15 bound.
        assertEquals(four, grades(false, CO_STATUS, "2", "9", "15", "15.1"))
        assertEquals(four, grades(false, O3_STATUS, "0.03", "0.09", "0.15", "0.16"))
        // An empty value or "-", and a null value below, all yield 점검중 instead of a grade.
        assertEquals(listOf("점검중", "점검중"), grades(false, PM10_STATUS, "", "-"))
        assertEquals("점검중", AirStatusKt.getGradeText(app, null, PM10_STATUS))
    }

    @Test
    fun headlineComparisonAndUnknownLabelFallbacks() {
        assertNull(AirStatusKt.isLessThan(null, null))
        // Both-null gives null; a null on the right counts as larger, so 3 < null is true, while a
        // null on the left gives false.
        assertEquals(listOf(true, false, false, true, false), listOf(
            AirStatusKt.isLessThan(1, 2), AirStatusKt.isLessThan(2, 2), AirStatusKt.isLessThan(3, 2),
            AirStatusKt.isLessThan(3, null), AirStatusKt.isLessThan(null, 3)))
        // shadowOf reveals the resource a Drawable came from; 점검중 maps to inspect here, while
        // drawableResForStatus below maps it to fresh.
        assertEquals(R.drawable.inspect, shadowOf(AirStatusKt.drawableForStatus(app, "점검중")).createdFromResId)
        assertEquals(R.drawable.badd, shadowOf(AirStatusKt.drawableForStatus(app, "상당히 나쁨")).createdFromResId)
        // 점검중 takes the fresh background color.
        assertEquals(R.color.background_fresh, AirStatusKt.colorResForStatus("점검중"))
        assertEquals(R.color.background_serious, AirStatusKt.colorResForStatus("심각"))
        assertEquals(R.drawable.fresh, AirStatusKt.drawableResForStatus("점검중"))
        assertEquals(R.drawable.very_bad, AirStatusKt.drawableResForStatus("매우나쁨"))
    }
}
