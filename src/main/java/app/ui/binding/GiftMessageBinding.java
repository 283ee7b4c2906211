package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the packing slip row (gift_message_view). Like GiftWrapBinding it only binds an
 * already inflated view; layout is the row itself.
 */
public final class GiftMessageBinding implements ViewBinding {
    public final ConstraintLayout layout;

    private GiftMessageBinding(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }

    public static GiftMessageBinding bind(View rootView) {
        return new GiftMessageBinding((ConstraintLayout) rootView);
    }
}
