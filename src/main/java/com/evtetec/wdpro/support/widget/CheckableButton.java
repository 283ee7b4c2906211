package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

/**
 * A text button that keeps a checked state: each click toggles it, and the checked state is shown
 * as the selected/activated background state.
 */
public class CheckableButton extends CompoundButton {

    public CheckableButton(Context context) {
        this(context, null);
    }

    public CheckableButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setActivated(checked);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CheckableButton.class.getName();
    }
}
