/*
 * Base binding for a search list; it exposes a search Button, an EditText, a RecyclerView held as
 * resultList and a TextView held as emptyText as final fields, assigned once by the subclass
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltelix.airmise.R;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final Button searchButton;
    public final EditText searchEditText;
    public final RecyclerView resultList;
    public final TextView emptyText;

    public SearchListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button searchButton,
            EditText searchEditText,
            RecyclerView resultList,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }

    public static SearchListBaseBinding inflate(LayoutInflater inflater) {
        // Inflates R.layout.fragment_search with no parent and hands the detached root to
        // SearchBinding with a null binding component. The caller gets the result typed as this
        // base class.
        return new SearchBinding(null, inflater.inflate(R.layout.fragment_search, null, false));
    }
}
