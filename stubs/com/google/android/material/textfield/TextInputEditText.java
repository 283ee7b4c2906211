// Stand-in for com.google.android.material's TextInputEditText: an EditText meant to sit in a TextInputLayout, whose
// hint it reports.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.EditText;

public class TextInputEditText extends EditText {

    public TextInputEditText(Context context) {
        this(context, null);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextInputLayout getTextInputLayout() {
        ViewParent parent = getParent();
        while (parent instanceof android.view.View) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout layout = getTextInputLayout();
        if (layout != null && layout.isHintEnabled()) {
            return layout.getHint();
        }
        return super.getHint();
    }

    /**
     * Empty here; in the library this flag makes the field's focused rectangle cover the whole
     * TextInputLayout, which this stub never does.
     */
    public void setTextInputLayoutFocusedRectEnabled(boolean enabled) {
    }
}
