/*
 * Preference that stores an integer from 0 to 999, chosen with a number picker in an OK/Cancel
 * dialog. The value is loaded in onSetInitialValue, copied into a new picker each time the dialog
 * view is built, and written back only when the dialog is confirmed.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.evtetec.wdpro.support.R;

public class NumberPickerPreference extends DialogPreference {

    /**
     * Used when nothing has been persisted yet or when the XML gives no default.
     */
    private static final int DEFAULT_VALUE = 7;

    private static final int MAX_VALUE = 999;

    private static final int MIN_VALUE = 0;

    private NumberPicker numberPicker;

    private int currentValue = DEFAULT_VALUE;

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);

        setDialogIcon(null);
    }

    @Override
    protected View onCreateDialogView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.numberpicker_dialog, null);

        numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);

        // The range is set before the value, so currentValue is applied within the range 0 to 999.
        numberPicker.setMinValue(MIN_VALUE);
        numberPicker.setMaxValue(MAX_VALUE);
        // Opens on the value loaded in onSetInitialValue or last confirmed.
        numberPicker.setValue(currentValue);

        return view;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Cancelling or dismissing the dialog leaves both currentValue and the stored value
        // unchanged.
        if (positiveResult) {
            currentValue = numberPicker.getValue();
            persistInt(currentValue);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInteger(index, DEFAULT_VALUE);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            currentValue = this.getPersistedInt(DEFAULT_VALUE);
        } else {
            // With nothing stored yet, the XML default, read as an Integer by onGetDefaultValue,
            // is written at once so that later reads find it.
            currentValue = (Integer) defaultValue;
            persistInt(currentValue);
        }
    }
}
