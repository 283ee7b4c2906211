/*
 * Binds the bag promo layout. Its LinearLayout root holds an included error-message layout and an
 * included bag toolbar layout, each wrapped in its own binding class, plus a WebView stored
 * directly. Both inflate overloads end in bind, which throws NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class BagPromoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ErrorMessageBinding errorMessageLayout;

    @NonNull
    public final ToolbarBagBinding toolbarLayout;

    @NonNull
    public final WebView webView;

    private BagPromoBinding(@NonNull LinearLayout rootView,
                            @NonNull ErrorMessageBinding errorMessageLayout,
                            @NonNull ToolbarBagBinding toolbarLayout,
                            @NonNull WebView webView) {
        this.rootView = rootView;
        this.errorMessageLayout = errorMessageLayout;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BagPromoBinding bind(@NonNull View rootView) {
        ErrorMessageBinding errorMessageLayout;
        {
            // Lookups run in declared order, and the first missing id stops bind, so views after
            // it are never checked.
            View view = ViewBindings.findChildViewById(rootView, ViewIds.errorMessageLayout);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                                rootView.getResources()
                                                .getResourceName(ViewIds.errorMessageLayout)));
            }
            errorMessageLayout = ErrorMessageBinding.bind(view);
        }

        ToolbarBagBinding toolbarLayout;
        {
            View view = ViewBindings.findChildViewById(rootView, ViewIds.toolbarLayout);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.toolbarLayout)));
            }
            toolbarLayout = ToolbarBagBinding.bind(view);
        }

        // There is no nested binding here: the WebView itself is the required view.
        // findChildViewById searches only below the root, so the root itself can never match this
        // id.
        WebView webView = ViewBindings.findChildViewById(rootView, ViewIds.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.webView)));
        }

        // The root must be a LinearLayout, and this cast is the last step.
        return new BagPromoBinding((LinearLayout) rootView, errorMessageLayout, toolbarLayout,
                webView);
    }

    @NonNull
    public static BagPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params. Passing
        // false keeps the null parent away from addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BagPromoBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout detached and attaches it by hand, so bind receives the layout root
        // rather than parent.
        View root = inflater.inflate(LayoutResources.activity_bag_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
