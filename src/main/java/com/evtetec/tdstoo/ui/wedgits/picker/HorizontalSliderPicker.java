/*
 * Supplies the sideways variant of the slider picker. SliderPicker's constructor calls
 * createLayoutManager once and inflates every row from getItemLayout, so these two overrides alone
 * decide the scroll direction and the row look.
 */
package com.evtetec.tdstoo.ui.wedgits.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.resources.LayoutResources;
import com.evtetec.tdstoo.ui.wedgits.picker.manager.HorizontalLayoutManager;
import com.evtetec.tdstoo.ui.wedgits.picker.manager.PickerLayoutManager;

/** A picker whose values scroll sideways (short values such as sizes "S", "M", "L"). */
public class HorizontalSliderPicker extends SliderPicker {

    public HorizontalSliderPicker(Context context) {
        super(context);
    }

    public HorizontalSliderPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PickerLayoutManager createLayoutManager(Context context,
            PickerLayoutManager.OnItemSelectedListener listener) {
        // This runs from the base constructor, before this class's constructor body, so it must
        // not rely on fields of this class.
        return new HorizontalLayoutManager(context, listener);
    }

    @Override
    protected int getItemLayout() {
        return LayoutResources.picker_slider_item_h;
    }
}
