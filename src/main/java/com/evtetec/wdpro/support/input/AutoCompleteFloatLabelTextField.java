/*
 * Float-label text field whose input is an AutoCompleteTextView, suggesting entries from a list of
 * strings in a single-line dropdown. Both setters cast editText to AutoCompleteTextView, which
 * relies on it being the view built by initializeEditText.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteFloatLabelTextField extends FloatLabelTextField {

    public AutoCompleteFloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCompleteOptions(List<String> options) {
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) editText;

        // The options are copied into a new list, so later changes to the caller's list do not
        // reach the dropdown.
        autoComplete.setAdapter(new ArrayAdapter<>(this.getContext(), android.R.layout.simple_dropdown_item_1line,
            new ArrayList<>(options)));
    }

    /**
     * Sets the auto complete options, building the adapter with the given context.
     */
    @Deprecated
    public void setAutoCompleteOptions(List<String> options, Context context) {
        // Same as the one-argument version, but the adapter is built with the given context
        // instead of the view's own.
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) editText;

        autoComplete.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line,
            new ArrayList<>(options)));
    }

    @Override
    protected EditText initializeEditText(Context context) {
        AutoCompleteTextView autoComplete = new AutoCompleteTextView(context);
        // IME_ACTION_NEXT makes the keyboard's action key move on to the next field rather than
        // finishing input.
        autoComplete.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return autoComplete;
    }
}
