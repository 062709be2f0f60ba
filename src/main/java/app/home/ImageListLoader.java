package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import c.c.a.g_2$a;
import c.c.a.l.w.c.q;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Receives a list of image URLs and starts one load per entry into the matching ImageView.
 */
public final class ImageListLoader implements d.a.u1.b {
    public final HomeFragment fragment;
    public final ArrayList ivList;

    public ImageListLoader(HomeFragment homeFragment, ArrayList arrayList) {
        this.fragment = homeFragment;
        this.ivList = arrayList;
    }

    // loads each collected image URL into the ImageView at the same position
    @Override
    public Object a(Object obj, g.l.d_2 continuation) {
        ArrayList arrayList = (ArrayList) obj;
        int size = arrayList.size();
        // Entries pair by index. ivList must hold at least as many views as there are URLs, or
        // get(i) throws.
        for (int i = 0; i < size; i++) {
            Fragment fragment2 = this.fragment;
            String str = (String) arrayList.get(i);
            Object obj2 = this.ivList.get(i);
            g.n.c.h_2.d(obj2, "ivList[i]");
            ImageView imageView = (ImageView) obj2;
            Objects.requireNonNull(fragment2);
            // A null URL skips its view and leaves the view's current image in place.
            if (str != null) {
                Context context = fragment2.j();
                // Throws when the fragment has no context, since a load needs it.
                Objects.requireNonNull(context,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                c.c.a.m.l retriever = c.c.a.b.b(context).j;
                Objects.requireNonNull(retriever);
                Objects.requireNonNull(fragment2.j(),
                        "You cannot start a load on a fragment before it is attached or after it is destroyed");
                c.c.a.h_2 requestManager;
                // When g() is true, the request manager uses the application context instead of
                // the fragment.
                if (c.c.a.r.j_2.g()) {
                    requestManager = retriever.b(fragment2.j().getApplicationContext());
                } else {
                    f.l.a.i_2 fragmentManager = fragment2.i();
                    Context fragmentContext = fragment2.j();
                    View fragmentView;
                    boolean visible;
                    // The fragment counts as visible only if its view exists, has a window token
                    // and has visibility 0, besides the three state checks before them.
                    if (fragment2.v != null && fragment2.n && !fragment2.B && (fragmentView = fragment2.H) != null
                            && fragmentView.getWindowToken() != null && fragment2.H.getVisibility() == 0) {
                        visible = true;
                    } else {
                        visible = false;
                    }
                    requestManager = retriever.f(fragmentContext, fragmentManager, fragment2, visible);
                }
                Objects.requireNonNull(requestManager);
                c.c.a.g_2 builder = new c.c.a.g_2(requestManager.e, requestManager, Drawable.class, requestManager.f_4);
                builder.J = str;
                builder.M = true;
                // The decoded size is fixed at 640 by 640 pixels regardless of the view.
                c.c.a.g_2 request = (c.c.a.g_2) ((c.c.a.g_2) ((c.c.a.g_2) builder.q(true)).e(c.c.a.l.u.k.a_4)).i(640, 640);
                Objects.requireNonNull(request);
                c.c.a.r.j_2.a();
                c.c.a.p.a options = request;
                // pick the transformation that matches the view's scale type
                if (!c.c.a.p.a.g(request.e, 2048) && request.r && imageView.getScaleType() != null) {
                    switch (g_2$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                        case 1:
                            options = request.c_5().h(c.c.a.l.w.c.l.c_4, new c.c.a.l.w.c.i_2());
                            break;
                        case 2:
                        case 6:
                            options = request.c_5().h(c.c.a.l.w.c.l.b, new c.c.a.l.w.c.j_2());
                            options.C = true;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            options = request.c_5().h(c.c.a.l.w.c.l.a, new q());
                            options.C = true;
                            break;
                        default:
                            break;
                    }
                }
                c.c.a.d_2 glideContext = request.H;
                Class transcodeClass = request.G;
                Objects.requireNonNull(glideContext.c);
                c.c.a.p.h.e_2 target;
                // A Bitmap transcode class gets a bitmap target and Drawable types get a drawable
                // target. Any other class throws.
                if (Bitmap.class.equals(transcodeClass)) {
                    target = new c.c.a.p.h.b(imageView);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    target = new c.c.a.p.h.d_2(imageView);
                }
                // Submits the load into the target with the options chosen for the scale type.
                request.w(target, null, options, c.c.a.r.e_2.a);
            }
        }
        // Returns Unit once every entry is handled, with no load started for null URLs.
        return g.j_2.a;
    }
}
