package com.evtetec.tdstoo.ui.wedgits.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behavior the user cannot drag while isLocked is true: the sheet then moves only
 * when the code sets its state. Layouts name it as the sheet's layout_behavior, and callers get it
 * back with BottomSheetBehavior.from(view).
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var isLocked: Boolean = false
        set(value) {
            field = value
            isDraggable = !value
        }
}
