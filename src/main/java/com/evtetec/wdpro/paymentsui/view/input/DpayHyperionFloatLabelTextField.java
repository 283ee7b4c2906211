/*
 * A concrete float-label field that fits its edit text to the data type reported by the base class
 * and adds a field-type phrase to the spoken description. initialize runs the base setup first,
 * then sets input type flags per data type, and the alphanumeric case also installs a character
 * filter.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.filter.AlphanumericInputFilter;

public class DpayHyperionFloatLabelTextField extends DpayHyperionAbstractFloatLabelTextField {

    public DpayHyperionFloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addAlphanumericFilter() {
        // setFilters replaces the whole array, so any filter set earlier, such as a length limit,
        // is dropped.
        InputFilter alphanumFilter = new AlphanumericInputFilter() ;
        InputFilter[] filterarray = new InputFilter[1];
        filterarray[0] = alphanumFilter;
        editText.setFilters(filterarray);
    }

    @Override
    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder descriptionBuilder) {
        super.appendAccessibilityTextAtTheBeginning(descriptionBuilder);
        // Added after the parent's beginning text with append, not appendWithSeparator.
        descriptionBuilder.append(R.string.accessibility_float_label_text_field);
    }

    @Override
    protected void initialize() {
        // The base runs first, so the input type chosen below is the one the field ends with.
        super.initialize();
        // A data type with no case here keeps whatever input type the edit text already has.
        switch (getDataType()) {
            case NAME:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case ALPHANUMERIC:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                addAlphanumericFilter();
                break;
            case NUMERIC:
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case PASSWORD:
                getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Adding a transformation method on top of the password variation masks the typed
                // characters on screen.
                getEditText().setTransformationMethod(new PasswordTransformationMethod());
                break;
        }
    }
}
