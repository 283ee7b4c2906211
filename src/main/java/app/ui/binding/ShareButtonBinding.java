/*
 * Binds a layout whose ConstraintLayout root wraps one custom share button view. inflate creates
 * it from the share button layout resource, and bind resolves that single child by id or throws
 * with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.compound_views.ShareButtonView;

public final class ShareButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShareButtonView shareButtonView;

    private ShareButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShareButtonView shareButtonView) {
        this.rootView = rootView;
        this.shareButtonView = shareButtonView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation, with an optional attach below; true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(LayoutResources.layout_share_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.share_button_view;
            // An id bound to another view class throws ClassCastException at this assignment
            // instead of producing the missing-view message.
            ShareButtonView shareButtonView = ViewBindings.findChildViewById(rootView, id);
            if (shareButtonView == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout for this cast to succeed.
            return new ShareButtonBinding((ConstraintLayout) rootView, shareButtonView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
