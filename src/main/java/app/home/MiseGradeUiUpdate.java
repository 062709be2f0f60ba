package app.home;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.HomeFragmentBinding;

import d.a.a0;

import g.n.b.p;

/**
 * Restores the WHO switch from preferences and shows exactly one of the two grade panels.
 */
@g.l.j.a.e_2(c = "com.seltelix.airmise.fragment.HomeFragment$miseGradeUI$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class MiseGradeUiUpdate extends g.l.j.a.h_2 implements p<a0, g.l.d_2<? super g.j_2>, Object> {
    public final HomeFragmentBinding binding;
    public final Context context;

    public MiseGradeUiUpdate(HomeFragmentBinding homeFragmentBinding, g.l.d_2 completion, Context context2) {
        super(2, completion);
        this.binding = homeFragmentBinding;
        this.context = context2;
    }

    @Override
    public final g.l.d_2<g.j_2> a(Object obj, g.l.d_2<?> completion) {
        g.n.c.h_2.e(completion, "completion");
        return (g.l.d_2) new MiseGradeUiUpdate(binding, completion, context);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        g.l.d_2 completion = (g.l.d_2) obj2;
        g.n.c.h_2.e(completion, "completion");
        HomeFragmentBinding homeFragmentBinding = this.binding;
        Context context = this.context;
        completion.getContext();
        g.j_2 unit = g.j_2.a;
        c.e.b.a.a.w.a.u0(unit);
        SwitchCompat switchCompat = homeFragmentBinding.S;
        g.n.c.h_2.d(switchCompat, "switchWho");
        g.n.c.h_2.e(context, "ctx");
        g.n.c.h_2.e("isChecked", "key");
        // Reads "isSwitch" from the "switch" preferences. A missing key defaults to true, so a
        // first launch shows the switch on.
        switchCompat.setChecked(context.getSharedPreferences("switch", 0).getBoolean("isSwitch", true));
        g.n.c.h_2.e(context, "ctx");
        g.n.c.h_2.e("isSwitch", "key");
        // true, which is also the default, shows the WHO panel and hides the air-grade panel. 8 is
        // GONE and 0 is VISIBLE.
        if (context.getSharedPreferences("switch", 0).getBoolean("isSwitch", true)) {
            LinearLayout linearLayout = homeFragmentBinding.n;
            g.n.c.h_2.d(linearLayout, "airGradeContent");
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = homeFragmentBinding.B0;
            g.n.c.h_2.d(linearLayout2, "whoGradeContent");
            linearLayout2.setVisibility(0);
        } else {
            LinearLayout linearLayout3 = homeFragmentBinding.n;
            g.n.c.h_2.d(linearLayout3, "airGradeContent");
            linearLayout3.setVisibility(0);
            LinearLayout linearLayout4 = homeFragmentBinding.B0;
            g.n.c.h_2.d(linearLayout4, "whoGradeContent");
            linearLayout4.setVisibility(8);
        }
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        c.e.b.a.a.w.a.u0(obj);
        SwitchCompat switchCompat = binding.S;
        g.n.c.h_2.d(switchCompat, "switchWho");
        Context context = this.context;
        g.n.c.h_2.e(context, "ctx");
        g.n.c.h_2.e("isChecked", "key");
        switchCompat.setChecked(context.getSharedPreferences("switch", 0).getBoolean("isSwitch", true));
        Context context2 = this.context;
        g.n.c.h_2.e(context2, "ctx");
        g.n.c.h_2.e("isSwitch", "key");
        if (context2.getSharedPreferences("switch", 0).getBoolean("isSwitch", true)) {
            LinearLayout linearLayout = binding.n;
            g.n.c.h_2.d(linearLayout, "airGradeContent");
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = binding.B0;
            g.n.c.h_2.d(linearLayout2, "whoGradeContent");
            linearLayout2.setVisibility(0);
        } else {
            LinearLayout linearLayout3 = binding.n;
            g.n.c.h_2.d(linearLayout3, "airGradeContent");
            linearLayout3.setVisibility(0);
            LinearLayout linearLayout4 = binding.B0;
            g.n.c.h_2.d(linearLayout4, "whoGradeContent");
            linearLayout4.setVisibility(8);
        }
        return g.j_2.a;
    }
}
