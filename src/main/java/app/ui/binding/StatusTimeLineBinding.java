/*
 * Holds the timeline image of the status timeline layout, found once by id under a
 * ConstraintLayout root; inflate creates the layout, and bind performs the lookup or throws naming
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for [status_time_line].
 */
public final class StatusTimeLineBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;
    /**
     * The only child reference; callers change the image through this field.
     */
    @NonNull public final ImageView timelineImage;

    private StatusTimeLineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView timelineImage) {
        this.rootView = rootView;
        this.timelineImage = timelineImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusTimeLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView below is called on
        // it.
        View root = inflater.inflate(LayoutResources.status_time_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusTimeLineBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.timelineImage;
            // A view with this id that is not an ImageView throws ClassCastException here.
            ImageView timelineImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (timelineImage == null) {
                break missingId;
            }

            return new StatusTimeLineBinding((ConstraintLayout) rootView, timelineImage);
        }
        // Converts the id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
