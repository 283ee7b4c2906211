/*
 * Binds a toolbar layout whose appcompat Toolbar root holds a back image, a bag icon custom view,
 * a logo image, a search image and an auto-resizing title. inflate builds the tree detached,
 * attaches it when asked, and passes the layout root to bind. bind requires all five views and
 * throws NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.wedgits.AutoResizeTextView;
import com.evtetec.tdstoo.ui.wedgits.BagIconView;

public final class ToolbarLogoBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final BagIconView bagIcon;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView search;

    @NonNull
    public final AutoResizeTextView toolbarTitle;

    private ToolbarLogoBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
                               @NonNull BagIconView bagIcon, @NonNull ImageView logo,
                               @NonNull ImageView search,
                               @NonNull AutoResizeTextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bagIcon = bagIcon;
        this.logo = logo;
        this.search = search;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    public static ToolbarLogoBinding bind(@NonNull View rootView) {
        // Lookups follow the field order, and the first missing id ends bind. A layout missing
        // several views therefore reports only the earliest one in this order.
        ImageView backButton = ViewBindings.findChildViewById(rootView, ViewIds.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.back_button)));
        }

        BagIconView bagIcon = ViewBindings.findChildViewById(rootView, ViewIds.bag_icon);
        if (bagIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.bag_icon)));
        }

        ImageView logo = ViewBindings.findChildViewById(rootView, ViewIds.logo);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.logo)));
        }

        // The main toolbar binding finds this same id as an ImageButton. Here the field is an
        // ImageView, which every ImageButton also is, so either widget satisfies this binding.
        ImageView search = ViewBindings.findChildViewById(rootView, ViewIds.search);
        if (search == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.search)));
        }

        // The title is typed as the custom auto-resizing text view, so a plain TextView with this
        // id fails with ClassCastException.
        AutoResizeTextView toolbarTitle = ViewBindings.findChildViewById(rootView, ViewIds.toolbar_title);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.toolbar_title)));
        }

        // The root must be an appcompat Toolbar, and this cast is done last.
        return new ToolbarLogoBinding((Toolbar) rootView, backButton, bagIcon, logo, search,
                toolbarTitle);
    }

    @NonNull
    public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached gives bind the Toolbar root; with attachToRoot true, the inflater
        // would return parent instead.
        View root = inflater.inflate(LayoutResources.layout_toolbar_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
