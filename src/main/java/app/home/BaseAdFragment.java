/*
 * Fragment base with ad support. adLazy builds one default AdRequest through AdClientFactory on
 * first access and then reuses it.
 */
package app.home;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public abstract class BaseAdFragment<T extends androidx.viewbinding.ViewBinding> extends BaseFragment<T> {
    public final kotlin.Lazy<AdRequest> adLazy = kotlin.LazyKt.lazy(AdClientFactory.instance);
    public ArrayList<AdView> adViews;
}
