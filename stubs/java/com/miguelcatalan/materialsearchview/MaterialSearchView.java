// Stands in for the library com.miguelcatalan:materialsearchview (MaterialSearchView), which no
// registry here serves: a search bar over the toolbar that filters as the user types. Only the
// members the app calls are here.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText searchText;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    private boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchOpen && queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextSubmit(searchText.getText().toString());
                }
                return true;
            }
        });
        setVisibility(View.GONE);
    }

    /** The toolbar's search item opens the bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    /**
     * setQuery and the keyboard's search action above both submit even empty text and ignore the
     * listener's return value, unlike the library, which submits only non-blank text and closes
     * the bar when the listener returns false.
     */
    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        if (submit && queryTextListener != null) {
            queryTextListener.onQueryTextSubmit(searchText.getText().toString());
        }
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /**
     * Opens the bar at once with no animation, unlike the library, whose showSearch() animates by
     * default.
     */
    public void showSearch() {
        if (searchOpen) return;
        searchOpen = true;
        searchText.setText("");
        setVisibility(View.VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) searchViewListener.onSearchViewShown();
    }

    public void closeSearch() {
        if (!searchOpen) return;
        searchOpen = false;
        searchText.setText("");
        searchText.clearFocus();
        setVisibility(View.GONE);
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }
}
