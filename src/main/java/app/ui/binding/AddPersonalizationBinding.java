/*
 * Holds typed references to an add button and a price text found beneath a ConstraintLayout root,
 * so callers skip repeated lookups. The only way to build an instance is the static bind method.
 * It resolves each required child by ID and returns a complete binding. If a child is absent, it
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for the add personalization views.
 */
public final class AddPersonalizationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addPersonalizationButton;

    /**
     * This is the same object as rootView, because bind passes the root in both positions.
     * Changing padding or constraints here changes the root itself.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView priceText;

    private AddPersonalizationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addPersonalizationButton, @NonNull ConstraintLayout layout,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        this.addPersonalizationButton = addPersonalizationButton;
        this.layout = layout;
        this.priceText = priceText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPersonalizationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the ID that failed. The button is checked before the price text, so if both are
        // absent only the button's ID is reported.
        missingId: {
            id = ViewIds.add_personalization_button;
            Button addPersonalizationButton = ViewBindings.findChildViewById(rootView, id);
            if (addPersonalizationButton == null) {
                break missingId;
            }

            id = ViewIds.add_personalization_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // This is reached only when both lookups returned non-null. Both casts throw
            // ClassCastException if rootView is not a ConstraintLayout.
            return new AddPersonalizationBinding((ConstraintLayout) rootView,
                    addPersonalizationButton, (ConstraintLayout) rootView, priceText);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
