/*
 * Flow collector that loads each emitted list of image URLs into the ImageViews in ivList, matched
 * by position. It uses Glide scoped to the owning fragment.
 */
package app.home;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ImageListLoader implements FlowCollector<ArrayList<String>> {
    public final HomeFragment fragment;
    public final ArrayList ivList;

    public ImageListLoader(HomeFragment homeFragment, ArrayList arrayList) {
        this.fragment = homeFragment;
        this.ivList = arrayList;
    }

    // loads each collected image URL into the ImageView at the same position
    @Override
    public Object emit(ArrayList<String> arrayList, Continuation<? super Unit> continuation) {
        int size = arrayList.size();
        // The loop runs over the URL list's size, so ivList needs at least that many entries. With
        // two URLs, ivList[0] and ivList[1] are filled.
        for (int i = 0; i < size; i++) {
            Fragment fragment2 = this.fragment;
            String str = (String) arrayList.get(i);
            Object obj2 = this.ivList.get(i);
            ImageView imageView = (ImageView) obj2;
            Objects.requireNonNull(fragment2);
            // A null URL leaves that ImageView unchanged. Other URLs are loaded at 640 by 640
            // pixels.
            if (str != null) {
                Glide.with(fragment2).load(str).override(640, 640).into(imageView);
            }
        }
        return Unit.INSTANCE;
    }
}
