/*
 * Base binding for a search screen; it exposes a Button, an EditText and a ListView as final
 * fields assigned once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public abstract class JusoSearchBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final Button button;
    public final EditText searchEditText;
    public final ListView jusoListView;

    public JusoSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button,
            EditText searchEditText,
            ListView jusoListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.searchEditText = searchEditText;
        this.jusoListView = jusoListView;
    }

    public static JusoSearchBaseBinding inflate(LayoutInflater inflater) {
        // Builds the concrete JusoSearchBinding from R.layout.activity_juso_search, inflated
        // without a parent, with a null binding component.
        return new JusoSearchBinding(null, inflater.inflate(R.layout.activity_juso_search, null, false));
    }
}
