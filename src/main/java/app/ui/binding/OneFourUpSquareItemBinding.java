/*
 * Gives typed access to the one module view inside a LinearLayout-rooted feature item. Callers
 * either inflate it or bind an existing root. Both paths end in bind, which searches for the child
 * by id and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.tdstoo.ui.wedgits.modules.OneFourUpSquareModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for [item_feature_one_four_up_square_view].
 */
public final class OneFourUpSquareItemBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    /**
     * Found by id under the root during bind and never reassigned afterwards.
     */
    @NonNull public final OneFourUpSquareModuleView oneFourUpSquareView;

    private OneFourUpSquareItemBinding(@NonNull LinearLayout rootView,
            @NonNull OneFourUpSquareModuleView oneFourUpSquareView) {
        this.rootView = rootView;
        this.oneFourUpSquareView = oneFourUpSquareView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneFourUpSquareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root returned is the inflated layout's own root, not parent, because attach is false
        // here and is done separately.
        View root = inflater.inflate(LayoutResources.item_feature_one_four_up_square_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneFourUpSquareItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            // Recording the id before the search lets the error path name this view when it is
            // missing.
            id = ViewIds.oneFourUpSquareView;
            OneFourUpSquareModuleView oneFourUpSquareView = (OneFourUpSquareModuleView) ViewBindings.findChildViewById(rootView, id);
            if (oneFourUpSquareView == null) {
                break missingId;
            }

            return new OneFourUpSquareItemBinding((LinearLayout) rootView, oneFourUpSquareView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException instead of returning null, so callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
