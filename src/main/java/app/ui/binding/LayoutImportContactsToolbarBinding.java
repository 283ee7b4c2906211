/*
 * Binds a layout whose root is itself a Toolbar and exposes that Toolbar plus a title TextView
 * inside it. inflate creates the view and defers to bind. bind finds the title by ID and otherwise
 * throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class LayoutImportContactsToolbarBinding implements ViewBinding {
    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    /**
     * root and toolbar receive the same Toolbar instance from bind.
     */
    private LayoutImportContactsToolbarBinding(Toolbar root, Toolbar toolbar,
            TextView toolbarTitle) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }

    private final Toolbar root;

    public static LayoutImportContactsToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the parent's layout parameters without adding the view. The
        // flag below decides attachment.
        View root = inflater.inflate(LayoutResources.layout_import_contacts_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutImportContactsToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before the lookup, so a non-Toolbar root throws ClassCastException
            // before any missing-ID check.
            Toolbar toolbar = (Toolbar) rootView;

            id = ViewIds.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new LayoutImportContactsToolbarBinding(toolbar, toolbar, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
