/*
 * Supplies the up-and-down variant of the slider picker. The base constructor asks
 * createLayoutManager for a VerticalLayoutManager, which receives the listener that passes
 * selections on, and the adapter inflates each row from the layout getItemLayout names.
 */
package com.evtetec.tdstoo.ui.wedgits.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.resources.LayoutResources;
import com.evtetec.tdstoo.ui.wedgits.picker.manager.PickerLayoutManager;
import com.evtetec.tdstoo.ui.wedgits.picker.manager.VerticalLayoutManager;

/** A picker whose values scroll up and down (long values, or values shown with a price). */
public class VerticalSliderPicker extends SliderPicker {

    public VerticalSliderPicker(Context context) {
        super(context);
    }

    public VerticalSliderPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PickerLayoutManager createLayoutManager(Context context,
            PickerLayoutManager.OnItemSelectedListener listener) {
        // Called during the base constructor, before this class's constructor body has run.
        return new VerticalLayoutManager(context, listener);
    }

    @Override
    protected int getItemLayout() {
        return LayoutResources.picker_slider_item;
    }
}
