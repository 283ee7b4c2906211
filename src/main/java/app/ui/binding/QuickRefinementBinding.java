/*
 * Binds the quick refinement bar: two refine buttons, the frame holding the animated one, a linear
 * container, a chip group and the horizontal scroll view around it, all under a CoordinatorLayout
 * root. inflate builds the layout, and bind finds all six children by id in a fixed order,
 * stopping at the first absent one. The two RefineButton fields are separate views with distinct
 * ids, so callers can drive the animated and the sticky button independently.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evtetec.tdstoo.ui.wedgits.refinebutton.RefineButton;
import com.google.android.material.chip.ChipGroup;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuickRefinementBinding implements ViewBinding {

    @NonNull private final CoordinatorLayout rootView;
    /**
     * Distinct from stickyRefineButton; each is found under its own id.
     */
    @NonNull public final RefineButton animatedRefineButton;
    @NonNull public final FrameLayout animatedRefineButtonContainer;
    @NonNull public final LinearLayout refinementContainer;
    /**
     * Looked up by refinements_container. It is separate from refinementContainer, which is a
     * LinearLayout with its own id.
     */
    @NonNull public final ChipGroup refinementsContainer;
    @NonNull public final HorizontalScrollView refinementsHorizontalScrollView;
    @NonNull public final RefineButton stickyRefineButton;

    /**
     * animatedRefineButton and stickyRefineButton share a type, so exchanging them in the call
     * from bind would compile yet bind each field to the other view.
     */
    private QuickRefinementBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RefineButton animatedRefineButton,
            @NonNull FrameLayout animatedRefineButtonContainer,
            @NonNull LinearLayout refinementContainer, @NonNull ChipGroup refinementsContainer,
            @NonNull HorizontalScrollView refinementsHorizontalScrollView,
            @NonNull RefineButton stickyRefineButton) {
        this.rootView = rootView;
        this.animatedRefineButton = animatedRefineButton;
        this.animatedRefineButtonContainer = animatedRefineButtonContainer;
        this.refinementContainer = refinementContainer;
        this.refinementsContainer = refinementsContainer;
        this.refinementsHorizontalScrollView = refinementsHorizontalScrollView;
        this.stickyRefineButton = stickyRefineButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickRefinementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent to build layout parameters; attaching is left to the
        // explicit step below.
        View root = inflater.inflate(LayoutResources.quick_refinement_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickRefinementBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so on a break id names the missing child.
        // For example, if the first four exist and the scroll view does not, the message names
        // refinementsHorizontalScrollView.
        missingId:{
            id = ViewIds.animatedRefineButton;
            RefineButton animatedRefineButton = (RefineButton) ViewBindings.findChildViewById(rootView, id);
            if (animatedRefineButton == null) {
                break missingId;
            }

            id = ViewIds.animatedRefineButtonContainer;
            FrameLayout animatedRefineButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (animatedRefineButtonContainer == null) {
                break missingId;
            }

            id = ViewIds.refinementContainer;
            LinearLayout refinementContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (refinementContainer == null) {
                break missingId;
            }

            id = ViewIds.refinements_container;
            // The cast throws ClassCastException if the view with this id is not a ChipGroup, even
            // though the null check passed.
            ChipGroup refinementsContainer = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (refinementsContainer == null) {
                break missingId;
            }

            id = ViewIds.refinementsHorizontalScrollView;
            HorizontalScrollView refinementsHorizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (refinementsHorizontalScrollView == null) {
                break missingId;
            }

            id = ViewIds.stickyRefineButton;
            RefineButton stickyRefineButton = (RefineButton) ViewBindings.findChildViewById(rootView, id);
            if (stickyRefineButton == null) {
                break missingId;
            }

            // The root cast to CoordinatorLayout happens last, after all six lookups.
            return new QuickRefinementBinding((CoordinatorLayout) rootView, animatedRefineButton,
                    animatedRefineButtonContainer, refinementContainer, refinementsContainer,
                    refinementsHorizontalScrollView, stickyRefineButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
