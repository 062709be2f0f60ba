/*
 * Handles toggles of the grade switch. It updates the label, stores the choice in the "switch"
 * preference file, and rebinds the current station data so the screen uses the selected grade
 * scale.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.HomeFragmentBinding;

import com.seltelix.airmise.R;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeFragment fragment;
    public final HomeFragmentBinding binding;
    public final Context context;

    public SwitchCheckListener(HomeFragmentBinding binding, HomeFragment fragment, Context context) {
        this.binding = binding;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TextView textView = this.binding.textWho;
        SharedPreferences sharedPref;
        // A checked switch selects the WHO label and stores isSwitch as true, and an unchecked
        // switch selects the air label and stores false. commit() writes synchronously, so the
        // value is saved before bindStationData runs.
        if (isChecked) {
            textView.setText(this.fragment.getString(R.string.switch_who_text));
            sharedPref = this.context.getSharedPreferences("switch", 0);
            sharedPref.edit().putBoolean("isSwitch", true).commit();
        } else {
            textView.setText(this.fragment.getString(R.string.switch_air_text));
            sharedPref = this.context.getSharedPreferences("switch", 0);
            sharedPref.edit().putBoolean("isSwitch", false).commit();
        }
        // "isChecked" is kept equal to "isSwitch". Both receive isChecked on every toggle.
        sharedPref.edit().putBoolean("isChecked", isChecked).commit();
        // The fragment's current stationData is rebound with a true flag, using the preference
        // value just saved.
        fragment.bindStationData(context, fragment.stationData, true);
    }
}
