/*
 * Gives typed, final references to the views of the bottom drawer content layout, all found once
 * under a LinearLayout root. The static bind method looks each view up and the private constructor
 * stores them. Since every field is final, a binding stays tied to the view tree it was built from
 * and must be rebuilt if that tree is replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.evtetec.tdstoo.ui.compound_views.DrawerHeaderViewImp;
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the bottom drawer content layout.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BottomDrawerContentBinding implements ViewBinding {
    // Same object as drawerLayout. It is kept private and reached through getRoot, which the
    // ViewBinding interface requires.
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout bottomDrawerContainer;

    // Not looked up by ID: bind casts the root itself into this field, so it is the same instance
    // that getRoot returns.
    @NonNull
    public final LinearLayout drawerLayout;

    @NonNull
    public final DrawerHeaderViewImp drawerHeader;

    @NonNull
    public final RelativeLayout drawerTopLine;

    @NonNull
    public final FragmentContainerView fragmentContent;

    @NonNull
    public final ShopDisneyLoader loader;

    private BottomDrawerContentBinding(@NonNull LinearLayout root,
                                       @NonNull ConstraintLayout bottomDrawerContainer,
                                       @NonNull LinearLayout drawerLayout,
                                       @NonNull DrawerHeaderViewImp drawerHeader,
                                       @NonNull RelativeLayout drawerTopLine,
                                       @NonNull FragmentContainerView fragmentContent,
                                       @NonNull ShopDisneyLoader loader) {
        this.root = root;
        this.bottomDrawerContainer = bottomDrawerContainer;
        this.drawerLayout = drawerLayout;
        this.drawerHeader = drawerHeader;
        this.drawerTopLine = drawerTopLine;
        this.fragmentContent = fragmentContent;
        this.loader = loader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // WidgetBottomDrawerBinding calls this on the view it finds for layout_bottom_drawer_content, and
    // this class has no inflate method. Checks the container, header, top line, fragment
    // container, then loader. The first null lookup is named in a NullPointerException.
    @NonNull
    public static BottomDrawerContentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup fails, the break leaves this set
        // to that view's ID, and the code after the block reads it for the message.
        int id;
        // Labelled block: any break skips the return below and falls through to the throw, so the
        // method either returns a fully built binding or throws.
        missingId: {
            id = ViewIds.bottom_drawer_container;
            // The cast runs before the null check, so a view found under the right ID but of
            // another type fails with ClassCastException rather than the missing-view error.
            ConstraintLayout bottomDrawerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawerContainer == null) {
                break missingId;
            }

            // Cast only after the container lookup has succeeded. A root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout drawerLayout = (LinearLayout) rootView;

            id = ViewIds.drawer_header;
            DrawerHeaderViewImp drawerHeader = (DrawerHeaderViewImp) ViewBindings.findChildViewById(rootView, id);
            if (drawerHeader == null) {
                break missingId;
            }

            id = ViewIds.drawer_top_line;
            RelativeLayout drawerTopLine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerTopLine == null) {
                break missingId;
            }

            id = ViewIds.fragment_bottom_drawer_content;
            FragmentContainerView fragmentContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContent == null) {
                break missingId;
            }

            id = ViewIds.loader_progress_checkout;
            ShopDisneyLoader loader = (ShopDisneyLoader) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as the public
            // drawerLayout field.
            return new BottomDrawerContentBinding(drawerLayout, bottomDrawerContainer,
                    drawerLayout, drawerHeader, drawerTopLine, fragmentContent, loader);
        }
        // getResourceName turns the numeric ID into its full resource name in the
        // package:type/entry form, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
