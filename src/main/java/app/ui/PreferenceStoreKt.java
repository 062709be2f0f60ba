/*
 * Stores and reads single string values in two private SharedPreferences files, "location" and
 * "airInfo", so the same key can hold a different value in each. Writes use commit(), which writes
 * synchronously before returning, and a missing key reads back as an empty string.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStoreKt {
    public static final void saveLocation(Context ctx, String key, String value) {
        SharedPreferences pref = ctx.getSharedPreferences("location", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value).commit();
    }

    public static final String getLocation(Context ctx, String key) {
        String string = ctx.getSharedPreferences("location", 0).getString(key, "");
        return string;
    }

    public static final void saveAirInfo(Context ctx, String key, String value) {
        SharedPreferences pref = ctx.getSharedPreferences("airInfo", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value).commit();
    }

    public static final String getAirInfo(Context ctx, String key) {
        String string = ctx.getSharedPreferences("airInfo", 0).getString(key, "");
        return string;
    }
}
