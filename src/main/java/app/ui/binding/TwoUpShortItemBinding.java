/*
 * Binds a layout holding one module custom view under a LinearLayout root. inflate creates the
 * tree, optionally attaches it to parent, and passes the root to bind. bind requires the module
 * view by id and throws NullPointerException if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.wedgits.modules.TwoUpShortModuleView;

public final class TwoUpShortItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TwoUpShortModuleView twoUpShortView;

    private TwoUpShortItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull TwoUpShortModuleView twoUpShortView) {
        this.rootView = rootView;
        this.twoUpShortView = twoUpShortView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TwoUpShortItemBinding bind(@NonNull View rootView) {
        // The view is searched for below the root and must be of the module view type; a different
        // view type with this id fails with ClassCastException.
        TwoUpShortModuleView twoUpShortView = ViewBindings.findChildViewById(rootView, ViewIds.twoUpShortView);
        if (twoUpShortView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.twoUpShortView)));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new TwoUpShortItemBinding((LinearLayout) rootView, twoUpShortView);
    }

    @NonNull
    public static TwoUpShortItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Detached inflation keeps the LinearLayout as the returned view, while parent, when
        // given, still shapes its layout params.
        View root = inflater.inflate(LayoutResources.item_feature_two_up_short_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
