/*
 * Binds a single-item layout whose LinearLayout root holds one module view; inflate creates the
 * tree and bind finds that child by id, throwing with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.wedgits.modules.OneFourUpSquareModuleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourOneUpSquareBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    /**
     * The only child reached through this holder; the root stays private behind getRoot.
     */
    @NonNull public final OneFourUpSquareModuleView oneFourUpSquareView;

    private FourOneUpSquareBinding(@NonNull LinearLayout rootView,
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
    public static FourOneUpSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still applies parent's layout parameters, and the explicit addView
        // afterwards is the only attach step.
        View root = inflater.inflate(LayoutResources.item_feature_four_one_up_square_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourOneUpSquareBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.oneFourUpSquareView;
            OneFourUpSquareModuleView oneFourUpSquareView = (OneFourUpSquareModuleView) ViewBindings.findChildViewById(rootView, id);
            if (oneFourUpSquareView == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout root is not a LinearLayout,
            // even when the child was found.
            return new FourOneUpSquareBinding((LinearLayout) rootView, oneFourUpSquareView);
        }
        // Reached only after a break; getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
