package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The payments UI's float-label field in the store's style: the same field as the Hyperion one,
 * whose label view is held in textView (the error-icon helper reaches it by that name).
 */
public abstract class ShopDisneyAbstractFloatLabelTextField extends DpayHyperionAbstractFloatLabelTextField {

    private final TextView textView;

    public ShopDisneyAbstractFloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = labelTextView;
    }
}
