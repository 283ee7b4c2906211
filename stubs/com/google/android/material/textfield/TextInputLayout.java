// Stand-in for com.google.android.material's TextInputLayout: a vertical layout around an EditText that shows its
// hint as a label and an error or helper text below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public static final int BOX_BACKGROUND_NONE = 0;
    public static final int BOX_BACKGROUND_FILLED = 1;
    public static final int BOX_BACKGROUND_OUTLINE = 2;
    public static final int END_ICON_CUSTOM = -1;
    public static final int END_ICON_NONE = 0;
    public static final int END_ICON_PASSWORD_TOGGLE = 1;
    public static final int END_ICON_CLEAR_TEXT = 2;
    public static final int END_ICON_DROPDOWN_MENU = 3;

    public interface OnEditTextAttachedListener {
        void onEditTextAttached(TextInputLayout textInputLayout);
    }

    private EditText mEditText;
    private CharSequence mHint;
    private boolean mHintEnabled = true;
    private boolean mHintAnimationEnabled = true;
    private final TextView mHintView;
    private final TextView mErrorView;
    private final TextView mHelperView;
    private CharSequence mError;
    private boolean mErrorEnabled;
    private CharSequence mHelperText;
    private boolean mHelperTextEnabled;
    private boolean mCounterEnabled;
    private int mCounterMaxLength = -1;
    private int mEndIconMode = END_ICON_NONE;
    private Drawable mEndIconDrawable;
    private Drawable mStartIconDrawable;
    private View.OnClickListener mEndIconOnClickListener;
    private ColorStateList mDefaultHintTextColor;
    private int mBoxStrokeColor;
    private int mBoxBackgroundColor;
    private int mBoxBackgroundMode = BOX_BACKGROUND_NONE;
    private CharSequence mPlaceholderText;
    private CharSequence mPrefixText;
    private CharSequence mSuffixText;
    private final java.util.LinkedHashSet<OnEditTextAttachedListener> mAttachedListeners = new java.util.LinkedHashSet<>();

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setAddStatesFromChildren(true);
        // The hint label is a plain TextView placed above the field; the library draws the hint
        // itself and animates it between the text area and the label position, which this stub
        // never does.
        mHintView = new TextView(context);
        mHintView.setVisibility(GONE);
        mErrorView = new TextView(context);
        mErrorView.setVisibility(GONE);
        mHelperView = new TextView(context);
        mHelperView.setVisibility(GONE);
        super.addView(mHintView, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(mErrorView, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(mHelperView, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res/android";
            int res = attrs.getAttributeResourceValue(ns, "hint", 0);
            CharSequence hint = res != 0 ? context.getText(res) : attrs.getAttributeValue(ns, "hint");
            if (hint != null) {
                setHint(hint);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            // The edit text goes after the hint label and before the error and helper texts.
            super.addView(child, indexOfChild(mErrorView), params);
            setEditText((EditText) child);
        } else {
            super.addView(child, index, params);
        }
    }

    private void setEditText(EditText editText) {
        if (mEditText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }
        mEditText = editText;
        if (mHint == null) {
            CharSequence hint = editText.getHint();
            if (hint != null) {
                setHint(hint);
                editText.setHint(null);
            }
        } else if (mHintEnabled) {
            editText.setHint(null);
        }
        for (OnEditTextAttachedListener listener : mAttachedListeners) {
            listener.onEditTextAttached(this);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void addOnEditTextAttachedListener(OnEditTextAttachedListener listener) {
        mAttachedListeners.add(listener);
        if (mEditText != null) {
            listener.onEditTextAttached(this);
        }
    }

    public void removeOnEditTextAttachedListener(OnEditTextAttachedListener listener) {
        mAttachedListeners.remove(listener);
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
        if (mHintEnabled) {
            mHintView.setText(hint);
            mHintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
            if (mEditText != null) {
                mEditText.setHint(null);
            }
        } else if (mEditText != null) {
            mEditText.setHint(hint);
        }
        sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    public void setHint(int id) {
        setHint(id != 0 ? getResources().getText(id) : null);
    }

    @androidx.annotation.Nullable
    public CharSequence getHint() {
        return mHintEnabled ? mHint : null;
    }

    public void setHintEnabled(boolean enabled) {
        mHintEnabled = enabled;
        setHint(mHint);
        if (!enabled) {
            mHintView.setVisibility(GONE);
        }
    }

    public boolean isHintEnabled() {
        return mHintEnabled;
    }

    public void setHintAnimationEnabled(boolean enabled) {
        mHintAnimationEnabled = enabled;
    }

    public boolean isHintAnimationEnabled() {
        return mHintAnimationEnabled;
    }

    public void setHintTextAppearance(int resId) {
        mHintView.setTextAppearance(resId);
    }

    public void setHintTextColor(ColorStateList hintTextColor) {
        if (hintTextColor != null) {
            mHintView.setTextColor(hintTextColor);
        }
    }

    public void setDefaultHintTextColor(ColorStateList textColor) {
        mDefaultHintTextColor = textColor;
        if (textColor != null) {
            mHintView.setTextColor(textColor);
        }
    }

    public ColorStateList getDefaultHintTextColor() {
        return mDefaultHintTextColor;
    }

    public void setErrorEnabled(boolean enabled) {
        mErrorEnabled = enabled;
        if (!enabled) {
            mErrorView.setText(null);
            mErrorView.setVisibility(GONE);
        }
    }

    public boolean isErrorEnabled() {
        return mErrorEnabled;
    }

    public void setError(CharSequence errorText) {
        if (TextUtils.isEmpty(errorText)) {
            mError = null;
            mErrorView.setText(null);
            mErrorView.setVisibility(GONE);
        } else {
            if (!mErrorEnabled) {
                setErrorEnabled(true);
            }
            mError = errorText;
            mErrorView.setText(errorText);
            mErrorView.setVisibility(VISIBLE);
            mErrorView.announceForAccessibility(errorText);
        }
        refreshDrawableState();
    }

    public CharSequence getError() {
        return mErrorEnabled ? mError : null;
    }

    public void setErrorTextAppearance(int resId) {
        mErrorView.setTextAppearance(resId);
    }

    public void setErrorTextColor(ColorStateList errorTextColor) {
        if (errorTextColor != null) {
            mErrorView.setTextColor(errorTextColor);
        }
    }

    /**
     * Ignored here; the library shows this icon at the end of the field while an error is set.
     */
    public void setErrorIconDrawable(Drawable errorIconDrawable) {
    }

    public void setErrorIconDrawable(int resId) {
    }

    public void setErrorContentDescription(CharSequence errorContentDescription) {
        mErrorView.setContentDescription(errorContentDescription);
    }

    public void setHelperTextEnabled(boolean enabled) {
        mHelperTextEnabled = enabled;
        if (!enabled) {
            mHelperView.setVisibility(GONE);
        }
    }

    public void setHelperText(CharSequence helperText) {
        mHelperText = helperText;
        if (TextUtils.isEmpty(helperText)) {
            mHelperView.setVisibility(GONE);
        } else {
            mHelperTextEnabled = true;
            mHelperView.setText(helperText);
            mHelperView.setVisibility(VISIBLE);
        }
    }

    public CharSequence getHelperText() {
        return mHelperTextEnabled ? mHelperText : null;
    }

    public void setHelperTextTextAppearance(int resId) {
        mHelperView.setTextAppearance(resId);
    }

    /**
     * Only stored: this stub adds no character counter view, while the library shows a count under
     * the field when enabled.
     */
    public void setCounterEnabled(boolean enabled) {
        mCounterEnabled = enabled;
    }

    public boolean isCounterEnabled() {
        return mCounterEnabled;
    }

    public void setCounterMaxLength(int maxLength) {
        mCounterMaxLength = maxLength;
    }

    public int getCounterMaxLength() {
        return mCounterMaxLength;
    }

    /**
     * Only stored: the library installs the matching behaviour, such as the password toggle or the
     * clear-text button, which this stub never does.
     */
    public void setEndIconMode(int endIconMode) {
        mEndIconMode = endIconMode;
    }

    public int getEndIconMode() {
        return mEndIconMode;
    }

    public void setEndIconDrawable(Drawable endIconDrawable) {
        mEndIconDrawable = endIconDrawable;
    }

    public void setEndIconDrawable(int resId) {
        setEndIconDrawable(resId != 0 ? getContext().getDrawable(resId) : null);
    }

    public Drawable getEndIconDrawable() {
        return mEndIconDrawable;
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        mEndIconOnClickListener = listener;
    }

    public void setEndIconContentDescription(CharSequence description) {
    }

    /**
     * Ignored here, unlike the library, where this shows or hides the end icon.
     */
    public void setEndIconVisible(boolean visible) {
    }

    public void setEndIconTintList(ColorStateList tintList) {
    }

    public void setStartIconDrawable(Drawable startIconDrawable) {
        mStartIconDrawable = startIconDrawable;
    }

    public void setStartIconDrawable(int resId) {
        setStartIconDrawable(resId != 0 ? getContext().getDrawable(resId) : null);
    }

    public Drawable getStartIconDrawable() {
        return mStartIconDrawable;
    }

    @Deprecated
    public void setPasswordVisibilityToggleEnabled(boolean enabled) {
        if (enabled) {
            setEndIconMode(END_ICON_PASSWORD_TOGGLE);
        } else if (mEndIconMode == END_ICON_PASSWORD_TOGGLE) {
            setEndIconMode(END_ICON_NONE);
        }
    }

    public void setBoxStrokeColor(int boxStrokeColor) {
        mBoxStrokeColor = boxStrokeColor;
    }

    public int getBoxStrokeColor() {
        return mBoxStrokeColor;
    }

    /**
     * Only the default colour is kept, so getBoxStrokeColor then returns it, where the library
     * keeps the whole list and returns its focused-state colour.
     */
    public void setBoxStrokeColorStateList(ColorStateList boxStrokeColorStateList) {
        if (boxStrokeColorStateList != null) {
            mBoxStrokeColor = boxStrokeColorStateList.getDefaultColor();
        }
    }

    public void setBoxBackgroundColor(int boxBackgroundColor) {
        mBoxBackgroundColor = boxBackgroundColor;
    }

    public int getBoxBackgroundColor() {
        return mBoxBackgroundColor;
    }

    /**
     * Stored only; the library redraws the box as filled or outlined, while this stub draws no box
     * or background.
     */
    public void setBoxBackgroundMode(int boxBackgroundMode) {
        mBoxBackgroundMode = boxBackgroundMode;
    }

    public int getBoxBackgroundMode() {
        return mBoxBackgroundMode;
    }

    public void setBoxCornerRadii(float topStart, float topEnd, float bottomEnd, float bottomStart) {
    }

    /**
     * Placeholder, prefix and suffix texts are only stored here; the library shows them inside the
     * field.
     */
    public void setPlaceholderText(CharSequence placeholderText) {
        mPlaceholderText = placeholderText;
    }

    public CharSequence getPlaceholderText() {
        return mPlaceholderText;
    }

    public void setPrefixText(CharSequence prefixText) {
        mPrefixText = prefixText;
    }

    public CharSequence getPrefixText() {
        return mPrefixText;
    }

    public void setSuffixText(CharSequence suffixText) {
        mSuffixText = suffixText;
    }

    public CharSequence getSuffixText() {
        return mSuffixText;
    }

    public android.graphics.Typeface getTypeface() {
        return mHintView.getTypeface();
    }

    public void setTypeface(android.graphics.Typeface typeface) {
        mHintView.setTypeface(typeface);
        mErrorView.setTypeface(typeface);
        mHelperView.setTypeface(typeface);
    }
}
