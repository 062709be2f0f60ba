/*
 * Binds a large screen whose slot-0 root is cast to ConstraintLayout and holds a
 * SwipeRefreshLayout, a NestedScrollView, a switch, two ad views, RecyclerViews and many TextViews
 * and ImageViews. The constructor maps the view tree into an 88-slot array using the id table,
 * casts every slot to its view type and passes all of them positionally to HomeFragmentBinding. It
 * then clears the root layout's plain tag, stores itself on the root and requests a rebind.
 * dirtyFlags, read by hasPendingBindings and zeroed by executeBindings under the instance lock, is
 * the only instance field this class adds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.seltelix.airmise.R;

public class MainActivityBinding extends HomeFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot from 1 to 87. Slot 0 is reserved for the root, so the
        // mapped array needs 88 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 1);
        sViewsWithIds.put(R.id.main_scroll_view, 2);
        sViewsWithIds.put(R.id.ll1, 3);
        // Slots 4 to 6 hold text_who, switch_who and share, which the constructor casts to
        // TextView, SwitchCompat and ImageView.
        sViewsWithIds.put(R.id.text_who, 4);
        sViewsWithIds.put(R.id.switch_who, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.addr_search, 7);
        sViewsWithIds.put(R.id.text_address, 8);
        sViewsWithIds.put(R.id.text_date_time, 9);
        sViewsWithIds.put(R.id.air_image, 10);
        sViewsWithIds.put(R.id.text_air, 11);
        sViewsWithIds.put(R.id.text_station_name, 12);
        sViewsWithIds.put(R.id.text_mang_name, 13);
        sViewsWithIds.put(R.id.infomation_icon, 14);
        sViewsWithIds.put(R.id.who_grade_content, 15);
        // The eight text_arrow_*_who TextViews occupy slots 16 to 23. air_grade_content sits at
        // 24, and the four text_arrow_*_air TextViews follow at 25 to 28.
        sViewsWithIds.put(R.id.text_arrow_fresh_who, 16);
        sViewsWithIds.put(R.id.text_arrow_good_who, 17);
        sViewsWithIds.put(R.id.text_arrow_goodd_who, 18);
        sViewsWithIds.put(R.id.text_arrow_normal_who, 19);
        sViewsWithIds.put(R.id.text_arrow_bad_who, 20);
        sViewsWithIds.put(R.id.text_arrow_badd_who, 21);
        sViewsWithIds.put(R.id.text_arrow_very_bad_who, 22);
        sViewsWithIds.put(R.id.text_arrow_serious_who, 23);
        sViewsWithIds.put(R.id.air_grade_content, 24);
        sViewsWithIds.put(R.id.text_arrow_good_air, 25);
        sViewsWithIds.put(R.id.text_arrow_normal_air, 26);
        sViewsWithIds.put(R.id.text_arrow_bad_air, 27);
        sViewsWithIds.put(R.id.text_arrow_very_bad_air, 28);
        sViewsWithIds.put(R.id.main_info_arrow_text, 29);
        sViewsWithIds.put(R.id.main_info_arrow_image, 30);
        sViewsWithIds.put(R.id.main_info_content, 31);
        // Seven rows follow, each taking four consecutive slots in name, value, image, grade
        // order. khai starts at 32, then pm10 at 36, pm25 at 40, so2 at 44, co at 48, o3 at 52 and
        // no2 at 56, so the last row ends at 56 + 3 = 59.
        sViewsWithIds.put(R.id.text_khai_name, 32);
        sViewsWithIds.put(R.id.text_khai_value, 33);
        sViewsWithIds.put(R.id.image_khai, 34);
        sViewsWithIds.put(R.id.text_khai_grade, 35);
        sViewsWithIds.put(R.id.text_pm10_name, 36);
        sViewsWithIds.put(R.id.text_pm10_value, 37);
        sViewsWithIds.put(R.id.image_pm10, 38);
        sViewsWithIds.put(R.id.text_pm10_grade, 39);
        sViewsWithIds.put(R.id.text_pm25_name, 40);
        sViewsWithIds.put(R.id.text_pm25_value, 41);
        sViewsWithIds.put(R.id.image_pm25, 42);
        sViewsWithIds.put(R.id.text_pm25_grade, 43);
        sViewsWithIds.put(R.id.text_so2_name, 44);
        sViewsWithIds.put(R.id.text_so2_value, 45);
        sViewsWithIds.put(R.id.image_so2, 46);
        sViewsWithIds.put(R.id.text_so2_grade, 47);
        sViewsWithIds.put(R.id.text_co_name, 48);
        sViewsWithIds.put(R.id.text_co_value, 49);
        sViewsWithIds.put(R.id.image_co, 50);
        sViewsWithIds.put(R.id.text_co_grade, 51);
        sViewsWithIds.put(R.id.text_o3_name, 52);
        sViewsWithIds.put(R.id.text_o3_value, 53);
        sViewsWithIds.put(R.id.image_o3, 54);
        sViewsWithIds.put(R.id.text_o3_grade, 55);
        sViewsWithIds.put(R.id.text_no2_name, 56);
        sViewsWithIds.put(R.id.text_no2_value, 57);
        sViewsWithIds.put(R.id.image_no2, 58);
        sViewsWithIds.put(R.id.text_no2_grade, 59);
        // Slots 60 and 61 are the ll_ad_mid LinearLayout and the AdView inside it; the other
        // AdView, bottom_adView, takes the last slot, 87.
        sViewsWithIds.put(R.id.ll_ad_mid, 60);
        sViewsWithIds.put(R.id.mid_adView, 61);
        // The yebo_pm10 and yebo_pm25 blocks mirror each other at 62 to 68 and 69 to 75. Each has
        // an arrow TextView, an arrow ImageView, a LinearLayout container, then RecyclerViews with
        // one TextView before the last RecyclerView.
        sViewsWithIds.put(R.id.yebo_pm10_info_arrow_text, 62);
        sViewsWithIds.put(R.id.yebo_pm10_info_arrow_image, 63);
        sViewsWithIds.put(R.id.ll_yebo_pm10, 64);
        sViewsWithIds.put(R.id.rv_daliy_yebo, 65);
        sViewsWithIds.put(R.id.rv_tomarrow_yebo, 66);
        sViewsWithIds.put(R.id.tv_after_tomarrow_yebo, 67);
        sViewsWithIds.put(R.id.rv_after_tomarrow_yebo, 68);
        sViewsWithIds.put(R.id.yebo_pm25_info_arrow_text, 69);
        sViewsWithIds.put(R.id.yebo_pm25_info_arrow_image, 70);
        sViewsWithIds.put(R.id.ll_yebo_pm25, 71);
        sViewsWithIds.put(R.id.rv_daily_pm25_yebo, 72);
        sViewsWithIds.put(R.id.rv_tomarrow_pm25_yebo, 73);
        sViewsWithIds.put(R.id.tv_after_tomarrow_pm25_yebo, 74);
        sViewsWithIds.put(R.id.rv_after_tomarrow_pm25_yebo, 75);
        sViewsWithIds.put(R.id.ll_yebo_image, 76);
        sViewsWithIds.put(R.id.yebo_image_info_arrow_text, 77);
        sViewsWithIds.put(R.id.yebo_image_info_arrow_image, 78);
        sViewsWithIds.put(R.id.ll_url_image, 79);
        // Six ImageViews, three for the pm10 set and three for the pm25 set, take slots 80 to 85.
        sViewsWithIds.put(R.id.iv_pm10_image1, 80);
        sViewsWithIds.put(R.id.iv_pm10_image2, 81);
        sViewsWithIds.put(R.id.iv_pm10_image3, 82);
        sViewsWithIds.put(R.id.iv_pm25_image1, 83);
        sViewsWithIds.put(R.id.iv_pm25_image2, 84);
        sViewsWithIds.put(R.id.iv_pm25_image3, 85);
        sViewsWithIds.put(R.id.license, 86);
        sViewsWithIds.put(R.id.bottom_adView, 87);
    }
    /**
     * The -1 initialiser runs only after the superclass constructor returns, and it is overwritten
     * with 1 in the constructor before requestRebind() runs.
     */
    public long dirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 88 = 87 table ids plus index 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 88, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views positionally, in an order unrelated to the slot numbers.
        // Each of slots 0 to 87 appears exactly once below, and each cast must match the view type
        // in the layout or construction fails with a ClassCastException. For example, the first
        // argument is slot 7 (addr_search, an ImageView) and the fifth is slot 0, the
        // ConstraintLayout root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[24]
            , (ImageView) bindings[10]
            , (AdView) bindings[87]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[50]
            , (ImageView) bindings[34]
            , (ImageView) bindings[58]
            , (ImageView) bindings[54]
            , (ImageView) bindings[38]
            , (ImageView) bindings[42]
            , (ImageView) bindings[46]
            , (ImageView) bindings[14]
            , (ImageView) bindings[80]
            , (ImageView) bindings[81]
            , (ImageView) bindings[82]
            , (ImageView) bindings[83]
            , (ImageView) bindings[84]
            , (ImageView) bindings[85]
            , (TextView) bindings[86]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[60]
            , (LinearLayout) bindings[79]
            , (LinearLayout) bindings[76]
            , (LinearLayout) bindings[64]
            , (LinearLayout) bindings[71]
            , (ImageView) bindings[30]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[31]
            , (NestedScrollView) bindings[2]
            , (AdView) bindings[61]
            , (RecyclerView) bindings[75]
            , (RecyclerView) bindings[68]
            , (RecyclerView) bindings[72]
            , (RecyclerView) bindings[65]
            , (RecyclerView) bindings[73]
            , (RecyclerView) bindings[66]
            , (ImageView) bindings[6]
            , (SwipeRefreshLayout) bindings[1]
            , (SwitchCompat) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[27]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[22]
            , (TextView) bindings[51]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[9]
            , (TextView) bindings[35]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[13]
            , (TextView) bindings[59]
            , (TextView) bindings[56]
            , (TextView) bindings[57]
            , (TextView) bindings[55]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[39]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[43]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[47]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[74]
            , (TextView) bindings[67]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[78]
            , (TextView) bindings[77]
            , (ImageView) bindings[63]
            , (TextView) bindings[62]
            , (ImageView) bindings[70]
            , (TextView) bindings[69]
            );
        // rootLayout is a superclass field. Its plain tag is cleared, while the binding itself is
        // stored under the separate R.id.dataBinding key, so the two tag uses do not overlap.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set to 1 before requestRebind() is called, so hasPendingBindings() reports pending
            // right after construction until executeBindings() resets the flags to 0.
            this.dirtyFlags = 0x1L;
        }
        // requestRebind asks the library to schedule the pending bindings. That pass ends in
        // executeBindings, which here only clears dirtyFlags.
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in the constructor and in executeBindings. Without it, a
        // read of the 64-bit long on another thread could see a torn or stale value.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Clears the pending-binding flags.
    @Override
    public void executeBindings() {
        // No per-bit work is done: all set bits are dropped at once, and hasPendingBindings
        // returns false until the flags are set again.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }


}
