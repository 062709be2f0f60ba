package app.home;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public abstract class BaseAdFragment<T extends f.x.a> extends BaseFragment<T> {
    /**
     * adLazy wraps the shared factory, which builds a new default client each time it is invoked.
     */
    public final g.c_2 adLazy = c.e.b.a.a.w.a.f0(AdClientFactory.instance);
    public ArrayList<AdView> adViews;
}
