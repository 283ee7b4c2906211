/*
 * Binds a support screen with a ConstraintLayout root, a WebView and two included sub-layouts that
 * get their own bindings. bind finds each include by id and immediately binds it with the matching
 * binding class. The result therefore holds those nested bindings as fields instead of raw views.
 * inflate builds the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class GuestSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the included loader layout, created from the view found under the progress id.
     */
    @NonNull
    public final ShopLoaderBinding progress;

    @NonNull
    public final LayoutToolbarNoLogoNoSearchBinding toolbarLayout;

    @NonNull
    public final WebView webView;

    private GuestSupportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShopLoaderBinding progress,
            @NonNull LayoutToolbarNoLogoNoSearchBinding toolbarLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.fragment_guest_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestSupportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The nested bind runs before the toolbar lookup. Any exception it throws propagates
            // before this method checks the toolbar or the WebView.
            ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

            id = ViewIds.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Same pattern for the toolbar include; the outer id only covers whether the include
            // itself exists.
            LayoutToolbarNoLogoNoSearchBinding binding_toolbarLayout = LayoutToolbarNoLogoNoSearchBinding.bind(toolbarLayout);

            id = ViewIds.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new GuestSupportBinding((ConstraintLayout) rootView, binding_progress,
                    binding_toolbarLayout, webView);
        }
        // Only ids looked up in this method reach this message. Failures inside the nested
        // bindings leave through those calls.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
