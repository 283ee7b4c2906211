/*
 * Binds a rotation cue view whose ConstraintLayout root is exposed both by getRoot and as the
 * container field, together with two TextViews. bind needs only two id lookups, because the
 * container is taken from the root itself. The inflate overloads inflate the layout and route the
 * result through the same bind checks.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class DisneyVisualRotationCueViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView videoPopUpImage;

    public final TextView videoPopUpMessage;

    public final ConstraintLayout videoVisualRotationCueContainer;

    public static DisneyVisualRotationCueViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params here; attaching happens in the addView call,
     * which needs a non-null parent.
     */
    public static DisneyVisualRotationCueViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.disney_visual_rotation_cue_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DisneyVisualRotationCueViewBinding(ConstraintLayout rootView, TextView videoPopUpImage,
            TextView videoPopUpMessage, ConstraintLayout videoVisualRotationCueContainer) {
        this.rootView = rootView;
        this.videoPopUpImage = videoPopUpImage;
        this.videoPopUpMessage = videoPopUpMessage;
        this.videoVisualRotationCueContainer = videoVisualRotationCueContainer;
    }

    public static DisneyVisualRotationCueViewBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            // The image field is typed TextView, so a view of an unrelated type under this id
            // would not fit this field.
            id = R.id.video_pop_up_image;
            TextView videoPopUpImage = ViewBindings.findChildViewById(rootView, id);
            if (videoPopUpImage == null) {
                break missingId;
            }

            id = R.id.video_pop_up_message;
            TextView videoPopUpMessage = ViewBindings.findChildViewById(rootView, id);
            if (videoPopUpMessage == null) {
                break missingId;
            }

            // Taken by casting the root instead of by a lookup, so this field, rootView and
            // getRoot() all refer to the same object and no id check can fail for it.
            ConstraintLayout videoVisualRotationCueContainer = (ConstraintLayout) rootView;

            return new DisneyVisualRotationCueViewBinding((ConstraintLayout) rootView, videoPopUpImage,
                    videoPopUpMessage, videoVisualRotationCueContainer);
        }
        // Only the two TextView ids can reach here. For example, a root lacking
        // R.id.video_pop_up_message leaves id at that value, after the image lookup succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
