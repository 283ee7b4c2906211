/*
 * Binds a ConstraintLayout root to five required children: an inner container, a linear content
 * area, a header view, a fragment container and a loader view. bind looks each one up by ID in a
 * fixed order and stops at the first that is absent. In that case it throws a NullPointerException
 * naming that ID's resource. When all five are present, it returns an immutable holder whose
 * getRoot gives back the original root. No instance exists without every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.DrawerHeaderViewImp;
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader;

import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for the bottom drawer views.
 */
public final class BottomDrawerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a child looked up by ID beneath the root, so it is a different view from rootView
     * even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout bottomDrawerContainer;

    @NonNull
    public final LinearLayout bottomDrawerContent;

    @NonNull
    public final DrawerHeaderViewImp drawerHeader;

    /**
     * This field holds only the container view. Fragments shown in it are added through a
     * FragmentManager, not through this binding.
     */
    @NonNull
    public final FragmentContainerView fragmentBottomDrawerContent;

    @NonNull
    public final ShopDisneyLoader loaderProgressCheckout;

    private BottomDrawerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomDrawerContainer,
            @NonNull LinearLayout bottomDrawerContent, @NonNull DrawerHeaderViewImp drawerHeader,
            @NonNull FragmentContainerView fragmentBottomDrawerContent,
            @NonNull ShopDisneyLoader loaderProgressCheckout) {
        this.rootView = rootView;
        this.bottomDrawerContainer = bottomDrawerContainer;
        this.bottomDrawerContent = bottomDrawerContent;
        this.drawerHeader = drawerHeader;
        this.fragmentBottomDrawerContent = fragmentBottomDrawerContent;
        this.loaderProgressCheckout = loaderProgressCheckout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDrawerBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the error path after the block can still
        // read which lookup failed last.
        int id;
        missingId: {
            // The lookups run in this order. If the header and loader are both absent, for
            // example, the loop stops at the header and only its ID appears in the exception
            // message.
            id = ViewIds.bottom_drawer_container;
            ConstraintLayout bottomDrawerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawerContainer == null) {
                break missingId;
            }

            id = ViewIds.bottom_drawer_content;
            LinearLayout bottomDrawerContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawerContent == null) {
                break missingId;
            }

            id = ViewIds.drawer_header;
            DrawerHeaderViewImp drawerHeader = ViewBindings.findChildViewById(rootView, id);
            if (drawerHeader == null) {
                break missingId;
            }

            id = ViewIds.fragment_bottom_drawer_content;
            FragmentContainerView fragmentBottomDrawerContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBottomDrawerContent == null) {
                break missingId;
            }

            id = ViewIds.loader_progress_checkout;
            ShopDisneyLoader loaderProgressCheckout = ViewBindings.findChildViewById(rootView, id);
            if (loaderProgressCheckout == null) {
                break missingId;
            }

            // This is reached only when all five lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, which happens after the ID
            // checks.
            return new BottomDrawerBinding((ConstraintLayout) rootView, bottomDrawerContainer,
                    bottomDrawerContent, drawerHeader, fragmentBottomDrawerContent,
                    loaderProgressCheckout);
        }
        // The numeric ID is turned into its resource name for the message. The exception is raised
        // here rather than returning null, so callers never see a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
