/*
 * Turns raw pollutant readings into grade labels, and maps those labels to drawables and
 * background colours. getGradeText produces the labels: it reads the "isSwitch" flag from the
 * "switch" preferences, picks one of seven threshold tables by the PollutantStatus ordinal, and
 * returns a four-step label, or an eight-step label on the detailed scale. The three lookup
 * methods consume those labels. They share the same eight labels but fall back differently for an
 * unknown one, such as the "점검중" returned for a missing reading. isLessThan is a separate
 * null-aware integer comparison.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.seltelix.airmise.R;

import app.model.PollutantStatus;

import kotlin.NoWhenBranchMatchedException;

public final class AirStatusKt {
    /**
     * Resolves the drawable through the Context directly. Unmatched labels, including "점검중", fall
     * to the inspect drawable, whereas drawableResForStatus falls back to fresh. A null status
     * makes the String switch throw NullPointerException.
     */
    public static final Drawable drawableForStatus(Context ctx, String status) {
        int drawableRes;
        switch (status) {
            case "나쁨":
                drawableRes = R.drawable.bad;
                break;
            case "보통":
                drawableRes = R.drawable.normal;
                break;
            case "상쾌":
                drawableRes = R.drawable.fresh;
                break;
            case "심각":
                drawableRes = R.drawable.serious;
                break;
            case "양호":
                drawableRes = R.drawable.goodd;
                break;
            case "좋음":
                drawableRes = R.drawable.good;
                break;
            case "상당히 나쁨":
                drawableRes = R.drawable.badd;
                break;
            case "매우나쁨":
                drawableRes = R.drawable.very_bad;
                break;
            default:
                drawableRes = R.drawable.inspect;
                break;
        }
        return ctx.getDrawable(drawableRes);
    }

    /**
     * Returns a colour resource id, not a colour, so it must go through colorForStatus or
     * ContextCompat.getColor before use; any unknown label gets the same background as "상쾌".
     */
    public static final int colorResForStatus(String status) {
        switch (status) {
            case "좋음":
                return R.color.background_good;
            case "매우나쁨":
                return R.color.background_very_bad;
            case "상쾌":
                return R.color.background_fresh;
            case "보통":
                return R.color.background_normal;
            case "나쁨":
                return R.color.background_bad;
            case "상당히 나쁨":
                return R.color.background_badd;
            case "양호":
                return R.color.background_goodd;
            case "심각":
                return R.color.background_serious;
            default:
                return R.color.background_fresh;
        }
    }

    /**
     * Turns the id from colorResForStatus into a packed ARGB int through ContextCompat, which
     * works across API levels.
     */
    public static final int colorForStatus(Context ctx, String status) {
        return ContextCompat.getColor(ctx, colorResForStatus(status));
    }

    /**
     * Uses the same label-to-drawable table as drawableForStatus but returns the id, and an
     * unknown label such as "점검중" maps to the fresh drawable rather than inspect.
     */
    public static final int drawableResForStatus(String status) {
        switch (status) {
            case "좋음":
                return R.drawable.good;
            case "매우나쁨":
                return R.drawable.very_bad;
            case "상쾌":
                return R.drawable.fresh;
            case "보통":
                return R.drawable.normal;
            case "나쁨":
                return R.drawable.bad;
            case "상당히 나쁨":
                return R.drawable.badd;
            case "양호":
                return R.drawable.goodd;
            case "심각":
                return R.drawable.serious;
            default:
                return R.drawable.fresh;
        }
    }

    /**
     * Null, empty or "-" readings return "점검중" without reading preferences. Any other reading is
     * parsed, so non-numeric text throws NumberFormatException. Ordinals 0 to 2 use
     * Integer.parseInt, so a decimal such as "12.5" also throws there; ordinals 3 to 6 parse as
     * float or double. A null pollutantStatus throws NullPointerException at ordinal().
     */
    public static final String getGradeText(Context ctx, String str, PollutantStatus pollutantStatus) {
        if (!(str == null || str.length() == 0) && !"-".equals(str)) {
            // the "isSwitch" preference (on by default) selects the finer grading scale
            boolean detailedScale = ctx.getSharedPreferences("switch", 0).getBoolean("isSwitch", true);
            // Each case returns from both of its branches, so no case falls through to the next
            // one; an ordinal above 6 reaches the default and throws.
            switch (pollutantStatus.ordinal()) {
                case 0:
                    // Both branches for ordinal 0 apply identical bounds, so the preference does
                    // not change this grade. Readings of 50 or below reach the "좋음" after the
                    // if/else, 51 to 100 give "보통", 101 to 250 give "나쁨", and anything above 250
                    // gives "매우나쁨"; for example, 120 gives "나쁨".
                    if (!detailedScale) {
                        int value = Integer.parseInt(str);
                        if (value > 50) {
                            if (value <= 100) {
                                return "보통";
                            }
                            if (value <= 250) {
                                return "나쁨";
                            }
                            return "매우나쁨";
                        }
                    } else {
                        int value = Integer.parseInt(str);
                        if (value > 50) {
                            if (value <= 100) {
                                return "보통";
                            }
                            if (value <= 250) {
                                return "나쁨";
                            }
                            return "매우나쁨";
                        }
                    }
                    return "좋음";
                case 1:
                    // The detailed scale walks eight inclusive upper bounds in order. For example,
                    // 42 passes 40 and stops at 50, giving "보통"; anything above 150 is "심각".
                    if (detailedScale) {
                        int value = Integer.parseInt(str);
                        if (value <= 15) {
                            return "상쾌";
                        }
                        if (value <= 30) {
                            return "좋음";
                        }
                        if (value <= 40) {
                            return "양호";
                        }
                        if (value <= 50) {
                            return "보통";
                        }
                        if (value <= 75) {
                            return "나쁨";
                        }
                        if (value <= 100) {
                            return "상당히 나쁨";
                        }
                        if (value <= 150) {
                            return "매우나쁨";
                        }
                        return "심각";
                    } else {
                        // The simple scale checks the two low bounds first, then the top one. For
                        // example, 42 gives "보통" and 151 gives "매우나쁨", while 81 to 150 fall
                        // through to "나쁨".
                        int value = Integer.parseInt(str);
                        if (value <= 30) {
                            return "좋음";
                        }
                        if (value <= 80) {
                            return "보통";
                        }
                        if (value > 150) {
                            return "매우나쁨";
                        }
                        return "나쁨";
                    }
                case 2:
                    // Has the same eight-step shape as ordinal 1 with lower bounds. For example,
                    // 22 passes 20 and stops at 25, giving "보통"; anything above 75 is "심각".
                    if (detailedScale) {
                        int value = Integer.parseInt(str);
                        if (value <= 8) {
                            return "상쾌";
                        }
                        if (value <= 15) {
                            return "좋음";
                        }
                        if (value <= 20) {
                            return "양호";
                        }
                        if (value <= 25) {
                            return "보통";
                        }
                        if (value <= 37) {
                            return "나쁨";
                        }
                        if (value <= 50) {
                            return "상당히 나쁨";
                        }
                        if (value <= 75) {
                            return "매우나쁨";
                        }
                        return "심각";
                    } else {
                        // Simple scale: 15 or below gives "좋음", 16 to 35 "보통", 36 to 75 "나쁨", and
                        // above 75 "매우나쁨"; so 40 gives "나쁨".
                        int value = Integer.parseInt(str);
                        if (value <= 15) {
                            return "좋음";
                        }
                        if (value <= 35) {
                            return "보통";
                        }
                        if (value > 75) {
                            return "매우나쁨";
                        }
                        return "나쁨";
                    }
                case 3:
                    if (detailedScale) {
                        // The float parse is compared with float literals, so a reading typed
                        // exactly at a bound, such as "0.04", becomes the same float and stays in
                        // the lower grade "양호". A "NaN" reading fails every comparison and ends at
                        // "심각".
                        float value = Float.parseFloat(str);
                        if (value <= 0.01F) {
                            return "상쾌";
                        }
                        if (value <= 0.02F) {
                            return "좋음";
                        }
                        if (value <= 0.04F) {
                            return "양호";
                        }
                        if (value <= 0.05F) {
                            return "보통";
                        }
                        if (value <= 0.1F) {
                            return "나쁨";
                        }
                        if (value <= 0.15F) {
                            return "상당히 나쁨";
                        }
                        if (value <= 0.6F) {
                            return "매우나쁨";
                        }
                        return "심각";
                    } else {
                        // Parsed as a double, so a reading written exactly at a bound gets the lower
                        // grade.
                        double value = Double.parseDouble(str);
                        if (value <= 0.02) {
                            return "좋음";
                        }
                        if (value <= 0.05) {
                            return "보통";
                        }
                        // The negated test sends anything above 0.15, and also NaN, to "매우나쁨";
                        // readings above 0.05 up to 0.15, such as 0.08, fall through to "나쁨".
                        if (!(value <= 0.15)) {
                            return "매우나쁨";
                        }
                        return "나쁨";
                    }
                case 4:
                    if (detailedScale) {
                        // An eight-step float scale: for example, 0.055 passes 0.05 and stops at
                        // 0.06, giving "보통", while anything over 1.1 is "심각".
                        float value = Float.parseFloat(str);
                        if (value <= 0.02F) {
                            return "상쾌";
                        }
                        if (value <= 0.03F) {
                            return "좋음";
                        }
                        if (value <= 0.05F) {
                            return "양호";
                        }
                        if (value <= 0.06F) {
                            return "보통";
                        }
                        if (value <= 0.13F) {
                            return "나쁨";
                        }
                        if (value <= 0.2F) {
                            return "상당히 나쁨";
                        }
                        if (value <= 1.1F) {
                            return "매우나쁨";
                        }
                        return "심각";
                    } else {
                        // Simple scale: 0.03 or below gives "좋음", up to 0.06 "보통", up to 0.2 "나쁨",
                        // and above 0.2 or NaN "매우나쁨"; so 0.1 gives "나쁨".
                        double value = Double.parseDouble(str);
                        if (value <= 0.03) {
                            return "좋음";
                        }
                        if (value <= 0.06) {
                            return "보통";
                        }
                        if (!(value <= 0.2)) {
                            return "매우나쁨";
                        }
                        return "나쁨";
                    }
                case 5:
                    if (detailedScale) {
                        // The bounds here are whole or half units. For example, 5.5 still gives
                        // "양호" while 5.6 moves on to "보통", and anything over 32 is "심각".
                        float value = Float.parseFloat(str);
                        if (value <= 1.0F) {
                            return "상쾌";
                        }
                        if (value <= 2.0F) {
                            return "좋음";
                        }
                        if (value <= 5.5F) {
                            return "양호";
                        }
                        if (value <= 9.0F) {
                            return "보통";
                        }
                        if (value <= 12.0F) {
                            return "나쁨";
                        }
                        if (value <= 15.0F) {
                            return "상당히 나쁨";
                        }
                        if (value <= 32.0F) {
                            return "매우나쁨";
                        }
                        return "심각";
                    } else {
                        // Bounds are inclusive, as on the other simple scales: 2.0 gives "좋음" and
                        // 15.0 gives "나쁨".
                        float value = Float.parseFloat(str);
                        if (value <= 2.0F) {
                            return "좋음";
                        }
                        if (value <= 9.0F) {
                            return "보통";
                        }
                        if (!(value <= 15.0F)) {
                            return "매우나쁨";
                        }
                        return "나쁨";
                    }
                case 6:
                    if (detailedScale) {
                        // Parsed as a double, so "0.09" grades "보통".
                        double value = Double.parseDouble(str);
                        if (value <= 0.02) {
                            return "상쾌";
                        }
                        if (value <= 0.03) {
                            return "좋음";
                        }
                        if (value <= 0.06) {
                            return "양호";
                        }
                        if (value <= 0.09) {
                            return "보통";
                        }
                        if (value <= 0.12) {
                            return "나쁨";
                        }
                        if (value <= 0.15) {
                            return "상당히 나쁨";
                        }
                        if (value <= 0.38) {
                            return "매우나쁨";
                        }
                        // Reached by anything above 0.38, and by a NaN reading, which fails every
                        // test above.
                        return "심각";
                    } else {
                        // Simple scale: 0.03 or below gives "좋음", up to 0.09 "보통", up to 0.15
                        // "나쁨", and above that, or NaN, "매우나쁨"; so 0.12 gives "나쁨".
                        double value = Double.parseDouble(str);
                        if (value <= 0.03) {
                            return "좋음";
                        }
                        if (value <= 0.09) {
                            return "보통";
                        }
                        if (!(value <= 0.15)) {
                            return "매우나쁨";
                        }
                        return "나쁨";
                    }
                default:
                    // Reached only when the enum has an ordinal above 6.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            return "점검중";
        }
    }

    /**
     * A three-valued comparison that returns null only when both arguments are null. A null value
     * never counts as less, and a null other counts as larger than any non-null value. For
     * example, (3, null) is true, (null, 3) false, (3, 5) true and (5, 5) false.
     */
    public static final Boolean isLessThan(Integer value, Integer other) {
        if (value == null && other == null) {
            return null;
        }
        return Boolean.valueOf(value != null && (other == null || value.intValue() < other.intValue()));
    }
}
