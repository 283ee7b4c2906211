/*
 * Binds a share button layout by inflating it straight into a given parent and treating that
 * parent as the root. bind then looks up the single MaterialButton under it by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ShareItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton shareItemView;

    private ShareItemBinding(@NonNull View rootView, @NonNull MaterialButton shareItemView) {
        this.rootView = rootView;
        this.shareItemView = shareItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at runtime, so a null parent is rejected
        // explicitly before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. bind therefore
        // searches parent, and getRoot later returns parent rather than a new view.
        inflater.inflate(LayoutResources.share_button_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.share_item_view;
            MaterialButton shareItemView = ViewBindings.findChildViewById(rootView, id);
            if (shareItemView == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new ShareItemBinding(rootView, shareItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
