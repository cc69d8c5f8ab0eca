package vn.renlerio.kidsonline.parent.utils.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.util.view.SearchInputView;

import vn.renlerio.kidsonline.parent.R;
import vn.renlerio.kidsonline.parent.utils.listener.OnTextSetListener;

/**
 * The app's search bar, built on the search_view layout: a left action, the query field and a
 * clear button. Every change of the query is reported to the OnQueryChangeListener and, when a
 * RecyclerView is attached, filters that list's adapter if it is Filterable. Focus changes of the
 * query field are reported to the OnFocusChangeListener.
 */
public class FloatingSearchView extends FrameLayout {

    /**
     * Receives the query before and after each change of the text.
     */
    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    /**
     * Told when the query field gains or loses focus.
     */
    public interface OnFocusChangeListener {
        void onFocus();

        void onFocusCleared();
    }

    private EditText searchInput;
    private View clearButton;
    private String oldQuery = "";
    private boolean searchFocused;
    private OnQueryChangeListener onQueryChangeListener;
    private OnFocusChangeListener onFocusChangeListener;
    private RecyclerView attachedRecyclerView;

    public FloatingSearchView(Context context) {
        super(context);
        init();
    }

    public FloatingSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.search_view, this);
        searchInput = findViewById(R.id.search_bar_text);
        clearButton = findViewById(R.id.clear_btn);
        findViewById(R.id.search_bar_search_progress).setVisibility(View.GONE);
        clearButton.setVisibility(View.INVISIBLE);

        // The bar itself can hold focus, so clearing the field's focus does not hand it straight
        // back to the field, and a screen does not open with the keyboard up.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

        clearButton.setOnClickListener(v -> clearQuery());
        findViewById(R.id.left_action).setOnClickListener(v -> {
            if (searchFocused) {
                clearSearchFocus();
            } else {
                setSearchFocused();
            }
        });
        searchInput.addTextChangedListener((OnTextSetListener) this::onQueryEdited);
        searchInput.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(hasFocus));
        if (searchInput instanceof SearchInputView) {
            // The keyboard's search key only closes the keyboard; the results stay on screen.
            ((SearchInputView) searchInput).setOnSearchKeyListener(this::hideKeyboard);
        }
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        this.onQueryChangeListener = listener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.onFocusChangeListener = listener;
    }

    /**
     * Filters the list's adapter with each new query. The adapter is read at query time, so a
     * list whose adapter is set or replaced later is filtered too; an adapter that is not
     * Filterable is left alone.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        this.attachedRecyclerView = recyclerView;
    }

    /**
     * Empties the query field, which reports the change like any edit.
     */
    public void clearQuery() {
        searchInput.setText("");
    }

    /**
     * Takes focus away from the query field and closes the keyboard. The query is kept.
     */
    public void clearSearchFocus() {
        requestFocus();
        searchInput.clearFocus();
        hideKeyboard();
    }

    private void setSearchFocused() {
        if (searchInput.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void onQueryEdited(Editable editable) {
        String newQuery = editable.toString();
        clearButton.setVisibility(newQuery.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (newQuery.equals(oldQuery)) {
            return;
        }
        String previous = oldQuery;
        oldQuery = newQuery;
        if (onQueryChangeListener != null) {
            onQueryChangeListener.onSearchTextChanged(previous, newQuery);
        }
        if (attachedRecyclerView != null && attachedRecyclerView.getAdapter() instanceof Filterable) {
            ((Filterable) attachedRecyclerView.getAdapter()).getFilter().filter(newQuery);
        }
    }

    private void onSearchFocusChanged(boolean hasFocus) {
        if (hasFocus == searchFocused) {
            return;
        }
        searchFocused = hasFocus;
        if (!hasFocus) {
            hideKeyboard();
        }
        if (onFocusChangeListener != null) {
            if (hasFocus) {
                onFocusChangeListener.onFocus();
            } else {
                onFocusChangeListener.onFocusCleared();
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }
}
