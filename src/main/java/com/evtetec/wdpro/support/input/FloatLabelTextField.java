/*
 * Sets the inner edit text's input type and input rules from the field's data type when the field
 * initializes, and adds the float-label text to the start of its accessibility description.
 * Initialization runs the base setup first, then configures one of five data types; any other type
 * leaves the edit text as the base setup left it.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.filter.AlphanumericInputFilter;

public class FloatLabelTextField extends AbstractFloatLabelTextField {

    public FloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addAlphanumericFilter() {
        InputFilter[] alphaNumericFilter = new InputFilter[1];
        alphaNumericFilter[0] = new AlphanumericInputFilter();
        // setFilters replaces the whole filter array, so any filter set earlier is dropped and
        // only the alphanumeric filter remains.
        editText.setFilters(alphaNumericFilter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder contentDescriptionBuilder) {
        super.appendAccessibilityTextAtTheBeginning(contentDescriptionBuilder);
        // Uses append rather than appendWithSeparator, and runs after the base class's beginning
        // text.
        contentDescriptionBuilder.append(R.string.accessibility_float_label_text_field);
    }

    @Override
    protected void initialize() {

        super.initialize();
        switch (getDataType()) {
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case NAME:
                // NAME and ALPHANUMERIC turn off suggestions; ALPHANUMERIC also installs a
                // character filter.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case NUMERIC:
                getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case ALPHANUMERIC:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                addAlphanumericFilter();
                break;
            case PASSWORD:
                // The password variation combined with a PasswordTransformationMethod shows dots
                // in place of the typed characters.
                getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                getEditText().setTransformationMethod(new PasswordTransformationMethod());
                break;
            default:
                //Nothing to change
        }
    }
}
