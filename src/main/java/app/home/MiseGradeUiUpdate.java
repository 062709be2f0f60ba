/*
 * Coroutine block that restores the home screen's grade switch and grade panels from the
 * "isSwitch" preference, which counts as true when unset. create() builds a fresh instance
 * carrying the same binding and context. invoke() and invokeSuspend() apply the same update. A
 * checked switch shows the WHO grade content and hides the air grade content, and an unchecked
 * switch does the reverse.
 */
package app.home;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.HomeFragmentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.seltelix.airmise.fragment.HomeFragment$miseGradeUI$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class MiseGradeUiUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragmentBinding binding;
    public final Context context;

    public MiseGradeUiUpdate(HomeFragmentBinding homeFragmentBinding, Continuation completion, Context context2) {
        super(2, completion);
        this.binding = homeFragmentBinding;
        this.context = context2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each launch gets its own instance with the captured binding and context. The first
        // argument is ignored.
        return (Continuation) new MiseGradeUiUpdate(binding, completion, context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke() updates the views directly rather than going through invokeSuspend(), and
        // returns Unit.
        Continuation completion = (Continuation) obj2;
        HomeFragmentBinding homeFragmentBinding = this.binding;
        Context context = this.context;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        SwitchCompat switchCompat = homeFragmentBinding.gradeSwitch;
        // The "switch" file is opened in private mode (0). A missing key reads as true, so before
        // any toggle the switch is checked and the WHO panel is shown.
        switchCompat.setChecked(context.getSharedPreferences("switch", 0).getBoolean("isSwitch", true));
        if (context.getSharedPreferences("switch", 0).getBoolean("isSwitch", true)) {
            LinearLayout linearLayout = homeFragmentBinding.airGradeContent;
            // GONE is 8 and VISIBLE is 0, so only one of the two panels takes space at a time.
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = homeFragmentBinding.whoGradeContent;
            linearLayout2.setVisibility(0);
        } else {
            LinearLayout linearLayout3 = homeFragmentBinding.airGradeContent;
            linearLayout3.setVisibility(0);
            LinearLayout linearLayout4 = homeFragmentBinding.whoGradeContent;
            linearLayout4.setVisibility(8);
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, before any view changes.
        ResultKt.throwOnFailure(obj);
        SwitchCompat switchCompat = binding.gradeSwitch;
        Context context = this.context;
        switchCompat.setChecked(context.getSharedPreferences("switch", 0).getBoolean("isSwitch", true));
        Context context2 = this.context;
        if (context2.getSharedPreferences("switch", 0).getBoolean("isSwitch", true)) {
            LinearLayout linearLayout = binding.airGradeContent;
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = binding.whoGradeContent;
            linearLayout2.setVisibility(0);
        } else {
            LinearLayout linearLayout3 = binding.airGradeContent;
            linearLayout3.setVisibility(0);
            LinearLayout linearLayout4 = binding.whoGradeContent;
            linearLayout4.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
