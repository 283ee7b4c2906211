/*
 * Float-label text field that sets its edit text's keyboard and input rules from its data type,
 * and adds a fixed phrase to the start of its accessibility description. initialize runs the
 * parent setup first. It then switches on getDataType: ALPHANUMERIC also adds an alphanumeric
 * input filter, and PASSWORD masks the typed characters.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.filter.AlphanumericInputFilter;

public class ShopDisneyFloatLabelTextField extends ShopDisneyAbstractFloatLabelTextField {

    public ShopDisneyFloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addAlphanumericFilter() {
        // setFilters replaces the whole filter array, so any filter set earlier, such as a length
        // limit, is removed.
        editText.setFilters(new InputFilter[]{new AlphanumericInputFilter()});
    }

    @Override
    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder builder) {
        super.appendAccessibilityTextAtTheBeginning(builder);
        // Uses append, not appendWithSeparator, after the parent's text. Subclasses that add text
        // first end up with their phrase before this one.
        builder.append(R.string.accessibility_float_label_text_field);
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Any data type not listed leaves the edit text as the parent setup left it.
        switch (getDataType()) {
            case NAME:
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case NUMERIC:
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case ALPHANUMERIC:
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                addAlphanumericFilter();
                break;
            case PASSWORD:
                getEditText().setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                getEditText().setTransformationMethod(new PasswordTransformationMethod());
        }
    }

}
