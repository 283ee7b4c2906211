/*
 * Binds an existing view tree whose root is a ConstraintLayout showing two images and two texts.
 * There is no inflate method, so callers must obtain the view elsewhere and pass it to bind. bind
 * casts the root and resolves the four children by id in order. The layout field and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class PackingSlipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken from the root cast in bind.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView goToPackingSlip;

    @NonNull
    public final ImageView iconPackingSlip;

    @NonNull
    public final TextView packingSlipDescription;

    @NonNull
    public final TextView titlePackingSlip;

    private PackingSlipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull ImageView goToPackingSlip,
            @NonNull ImageView iconPackingSlip, @NonNull TextView packingSlipDescription,
            @NonNull TextView titlePackingSlip) {
        this.rootView = rootView;
        this.layout = layout;
        this.goToPackingSlip = goToPackingSlip;
        this.iconPackingSlip = iconPackingSlip;
        this.packingSlipDescription = packingSlipDescription;
        this.titlePackingSlip = titlePackingSlip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only entry point for this binding; rootView must already contain all four children with
     * their ids.
     */
    @NonNull
    public static PackingSlipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before id is assigned, so a wrong root type raises
            // ClassCastException and never reaches the missing-view message.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ViewIds.go_to_packing_slip;
            ImageView goToPackingSlip = ViewBindings.findChildViewById(rootView, id);
            if (goToPackingSlip == null) {
                break missingId;
            }

            id = ViewIds.icon_packing_slip;
            ImageView iconPackingSlip = ViewBindings.findChildViewById(rootView, id);
            if (iconPackingSlip == null) {
                break missingId;
            }

            id = ViewIds.packing_slip_description;
            TextView packingSlipDescription = ViewBindings.findChildViewById(rootView, id);
            if (packingSlipDescription == null) {
                break missingId;
            }

            // If only the title is missing, the three earlier lookups succeed and the message
            // names the title id.
            id = ViewIds.title_packing_slip;
            TextView titlePackingSlip = ViewBindings.findChildViewById(rootView, id);
            if (titlePackingSlip == null) {
                break missingId;
            }

            return new PackingSlipBinding((ConstraintLayout) rootView, layout, goToPackingSlip,
                    iconPackingSlip, packingSlipDescription, titlePackingSlip);
        }
        // id here is whichever lookup failed; getResourceName maps it to a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
