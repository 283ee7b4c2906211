/*
 * Binds the promotion details screen, whose NestedScrollView root holds a call-to-action button, a
 * description and instructions, each inside its own LinearLayout section, plus a ConstraintLayout
 * container. bind resolves six views in order and only then casts the root. inflate creates the
 * layout and binds it. All six lookups must succeed, so a layout without any one of them makes
 * bind throw rather than return a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code fragment_promotion_details.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class PromotionDetailsBinding implements ViewBinding {
    // Typed as NestedScrollView, and getRoot returns that type, so callers need no cast to use it.
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final Button promotionCta;

    @NonNull
    public final TextView promotionDescription;

    // The section layouts and their text views are separate fields. A text view need not be a
    // direct child of its section, because findChildViewById searches whole subtrees.
    @NonNull
    public final LinearLayout descriptionSection;

    // Looked up by ID like the other children; it is not the root, which is a NestedScrollView.
    @NonNull
    public final ConstraintLayout detailsContainer;

    @NonNull
    public final TextView instructions;

    @NonNull
    public final LinearLayout instructionsSection;

    private PromotionDetailsBinding(@NonNull NestedScrollView root, @NonNull Button promotionCta,
                                    @NonNull TextView promotionDescription, @NonNull LinearLayout descriptionSection,
                                    @NonNull ConstraintLayout detailsContainer, @NonNull TextView instructions,
                                    @NonNull LinearLayout instructionsSection) {
        this.root = root;
        this.promotionCta = promotionCta;
        this.promotionDescription = promotionDescription;
        this.descriptionSection = descriptionSection;
        this.detailsContainer = detailsContainer;
        this.instructions = instructions;
        this.instructionsSection = instructionsSection;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PromotionDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the throw after the block can name the missing
        // view.
        int id;
        // Any break below jumps past the return to the shared throw, so the six checks share one
        // error path.
        missingId: {
            id = ViewIds.promotion_cta;
            // A view of another type under this ID fails at the cast with ClassCastException, not
            // with the missing-view message.
            Button promotionCta = (Button) ViewBindings.findChildViewById(rootView, id);
            if (promotionCta == null) {
                break missingId;
            }

            id = ViewIds.promotion_description;
            TextView promotionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionDescription == null) {
                break missingId;
            }

            id = ViewIds.promotion_description_section;
            LinearLayout descriptionSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionSection == null) {
                break missingId;
            }

            id = ViewIds.promotion_details_container;
            ConstraintLayout detailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = ViewIds.promotion_instructions;
            TextView instructions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }

            id = ViewIds.promotion_instructions_section;
            LinearLayout instructionsSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (instructionsSection == null) {
                break missingId;
            }

            // All six children were found, so the root is cast to NestedScrollView last.
            return new PromotionDetailsBinding((NestedScrollView) rootView, promotionCta,
                    promotionDescription, descriptionSection, detailsContainer, instructions,
                    instructionsSection);
        }
        // Example: with the first five views present and no promotion_instructions_section, id
        // holds that ID when the break runs, so it is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PromotionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated unattached, so the parent only supplies layout parameters.
        View root = inflater.inflate(LayoutResources.fragment_promotion_details, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
