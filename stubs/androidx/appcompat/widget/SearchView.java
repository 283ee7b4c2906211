// Stand-in for androidx.appcompat:appcompat (SearchView): a query field (id search_src_text) with a clear
// button (id search_close_btn) reporting text changes and submits to an OnQueryTextListener.
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

public class SearchView extends LinearLayoutCompat {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnCloseListener {
        boolean onClose();
    }

    private final EditText mSearchSrcTextView;
    private final ImageView mCloseButton;
    private OnQueryTextListener mOnQueryChangeListener;
    private OnCloseListener mOnCloseListener;
    private View.OnFocusChangeListener mOnQueryTextFocusChangeListener;
    /**
     * Starts false here, so the field shows at first. Appcompat starts iconified when
     * iconifiedByDefault is true, and it also has a search icon to expand from.
     */
    private boolean mIconified;
    private boolean mIconifiedByDefault = true;
    private boolean mSubmitButtonEnabled;
    private CharSequence mQueryHint;
    private SearchableInfo mSearchable;
    private boolean mSettingQuery;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No SearchView attributes such as queryHint, maxWidth or iconifiedByDefault are read from
     * attrs here; appcompat reads them in its constructor.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSearchSrcTextView = new EditText(context);
        mSearchSrcTextView.setId(idOf(context, "search_src_text"));
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchSrcTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchSrcTextView.setBackground(null);
        addView(mSearchSrcTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mCloseButton = new ImageView(context);
        mCloseButton.setId(idOf(context, "search_close_btn"));
        mCloseButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mCloseButton.setOnClickListener(v -> onCloseClicked());
        addView(mCloseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChangedInternal(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchSrcTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP)) {
                onSubmitQuery();
                return true;
            }
            return false;
        });
        mSearchSrcTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (mOnQueryTextFocusChangeListener != null) {
                mOnQueryTextFocusChangeListener.onFocusChange(SearchView.this, hasFocus);
            }
        });
        updateViewsVisibility();
    }

    private static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private void onTextChangedInternal(CharSequence newText) {
        mCloseButton.setVisibility(newText.length() > 0 || !mIconifiedByDefault ? VISIBLE : GONE);
        if (mOnQueryChangeListener != null) {
            mOnQueryChangeListener.onQueryTextChange(newText.toString());
        }
    }

    /**
     * Appcompat does more for an unhandled submit: it launches a search intent when a
     * SearchableInfo is set, hides the keyboard and dismisses suggestions. This stub only clears
     * the field's focus.
     */
    void onSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null && query.toString().trim().length() > 0) {
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                mSearchSrcTextView.clearFocus();
            }
        }
    }

    private void onCloseClicked() {
        CharSequence text = mSearchSrcTextView.getText();
        if (text == null || text.length() == 0) {
            if (mIconifiedByDefault && (mOnCloseListener == null || !mOnCloseListener.onClose())) {
                clearFocus();
                setIconified(true);
            }
        } else {
            mSearchSrcTextView.setText("");
            mSearchSrcTextView.requestFocus();
        }
    }

    private void updateViewsVisibility() {
        mSearchSrcTextView.setVisibility(mIconified && mIconifiedByDefault ? GONE : VISIBLE);
        CharSequence text = mSearchSrcTextView.getText();
        mCloseButton.setVisibility((text != null && text.length() > 0) || !mIconifiedByDefault ? VISIBLE : GONE);
    }

    /**
     * Only the hint is taken from the SearchableInfo here; appcompat also sets up suggestions and
     * voice search from it.
     */
    public void setSearchableInfo(SearchableInfo searchable) {
        mSearchable = searchable;
        if (searchable != null) {
            int hint = searchable.getHintId();
            if (hint != 0 && mQueryHint == null) {
                mSearchSrcTextView.setHint(getContext().getString(hint));
            }
        }
    }

    public void setImeOptions(int imeOptions) {
        mSearchSrcTextView.setImeOptions(imeOptions);
    }

    public int getImeOptions() {
        return mSearchSrcTextView.getImeOptions();
    }

    public void setInputType(int inputType) {
        mSearchSrcTextView.setInputType(inputType);
    }

    public int getInputType() {
        return mSearchSrcTextView.getInputType();
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        if (!isFocusable()) {
            return false;
        }
        if (!isIconified()) {
            boolean result = mSearchSrcTextView.requestFocus(direction, previouslyFocusedRect);
            if (result) {
                updateViewsVisibility();
            }
            return result;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        mSearchSrcTextView.clearFocus();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
    }

    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        mOnQueryTextFocusChangeListener = listener;
    }

    public CharSequence getQuery() {
        return mSearchSrcTextView.getText();
    }

    public void setQuery(CharSequence query, boolean submit) {
        mSearchSrcTextView.setText(query);
        if (query != null) {
            mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
        }
        if (submit && query != null && query.length() > 0) {
            onSubmitQuery();
        }
    }

    public void setQueryHint(CharSequence hint) {
        mQueryHint = hint;
        mSearchSrcTextView.setHint(hint);
    }

    public CharSequence getQueryHint() {
        return mQueryHint != null ? mQueryHint : mSearchSrcTextView.getHint();
    }

    public void setIconifiedByDefault(boolean iconified) {
        mIconifiedByDefault = iconified;
        updateViewsVisibility();
    }

    public boolean isIconfiedByDefault() {
        return mIconifiedByDefault;
    }

    /**
     * The flag is set directly here, so iconifying skips the close listener. Appcompat routes true
     * through its close handling and false through its search-clicked handling.
     */
    public void setIconified(boolean iconify) {
        mIconified = iconify;
        if (!iconify) {
            mSearchSrcTextView.requestFocus();
        }
        updateViewsVisibility();
    }

    public boolean isIconified() {
        return mIconified;
    }

    /**
     * Only the flag is stored here; appcompat shows a submit button when it is enabled.
     */
    public void setSubmitButtonEnabled(boolean enabled) {
        mSubmitButtonEnabled = enabled;
    }

    public boolean isSubmitButtonEnabled() {
        return mSubmitButtonEnabled;
    }

    public void setMaxWidth(int maxpixels) {
        mSearchSrcTextView.setMaxWidth(maxpixels);
    }
}
