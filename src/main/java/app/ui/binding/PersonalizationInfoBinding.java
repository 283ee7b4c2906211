/*
 * Binds a ConstraintLayout root to an information icon button, a price text and a body text, and
 * also exposes the root as layout. bind resolves the three children by ID in that order. It throws
 * a NullPointerException naming the first that is absent, and otherwise returns a holder with all
 * references set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for the included personalization information views.
 */
public final class PersonalizationInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton informationIcon;

    /**
     * This is the same object as rootView. It comes from the root cast in bind, not from a lookup
     * by ID.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView text;

    private PersonalizationInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton informationIcon, @NonNull ConstraintLayout layout,
            @NonNull TextView priceText, @NonNull TextView text) {
        this.rootView = rootView;
        this.informationIcon = informationIcon;
        this.layout = layout;
        this.priceText = priceText;
        this.text = text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalizationInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon lookup runs first. If it and the texts are all absent, only the icon's ID
            // is reported.
            id = ViewIds.included_personalization_information_icon;
            ImageButton informationIcon = ViewBindings.findChildViewById(rootView, id);
            if (informationIcon == null) {
                break missingId;
            }

            id = ViewIds.included_personalization_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.included_personalization_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // This cast runs only after all three children are found. A non-ConstraintLayout root
            // passes the ID checks and then fails here with ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new PersonalizationInfoBinding((ConstraintLayout) rootView, informationIcon,
                    layout, priceText, text);
        }
        // The message uses the resource name of the last ID assigned before the break, which is
        // the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
