package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.binding.HomeFragmentBinding;

import com.seltelix.airmise.R;

import kotlin.jvm.internal.Intrinsics;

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
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TextView textView = this.binding.textWho;
        Intrinsics.checkNotNullExpressionValue(textView, "textWho");
        SharedPreferences sharedPref;
        if (z) {
            textView.setText(this.fragment.getString(R.string.switch_who_text));
            sharedPref = this.context.getSharedPreferences("switch", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPref, "getSwitchPref(ctx)");
            // commit() writes synchronously, so the new value is stored before bindStationData
            // runs.
            sharedPref.edit().putBoolean("isSwitch", true).commit();
        } else {
            textView.setText(this.fragment.getString(R.string.switch_air_text));
            sharedPref = this.context.getSharedPreferences("switch", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPref, "getSwitchPref(ctx)");
            sharedPref.edit().putBoolean("isSwitch", false).commit();
        }
        Context context2 = this.context;
        SharedPreferences sharedPref2 = context2.getSharedPreferences("switch", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPref2, "getSwitchPref(ctx)");
        // "isChecked" is kept equal to "isSwitch". Both receive z on every toggle.
        sharedPref2.edit().putBoolean("isChecked", z).commit();
        HomeFragment homeFragment = this.fragment;
        // Rebinds the current stationData in the new mode. The true flag is passed on every
        // toggle.
        homeFragment.bindStationData(context2, homeFragment.stationData, true);
    }
}
