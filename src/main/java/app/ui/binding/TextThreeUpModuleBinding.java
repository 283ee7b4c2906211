/*
 * Binds a LinearLayout root to a link ComposeView, subtitle, title and urgency label texts, and
 * exposes the root again as layout. bind casts the root first, then looks up the four children by
 * ID in that order. It throws a NullPointerException naming the first absent ID, or returns a
 * holder with every field set. inflate builds the tree from the three-up layout resource,
 * optionally attaches it to parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for {@code layout_text_three_up_rectangular_module_view.xml}.
 */
public final class TextThreeUpModuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, taken from the cast in bind.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * The binding holds the ComposeView as a plain reference. Its composable content is set by
     * callers.
     */
    @NonNull
    public final ComposeView linkView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView urgencyLabelView;

    private TextThreeUpModuleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layout, @NonNull ComposeView linkView,
            @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
            @NonNull TextView urgencyLabelView) {
        this.rootView = rootView;
        this.layout = layout;
        this.linkView = linkView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.urgencyLabelView = urgencyLabelView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextThreeUpModuleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before the lookups, so a wrong root type throws ClassCastException
            // before any missing-ID error.
            LinearLayout layout = (LinearLayout) rootView;
            // These four IDs are the same ones TextTwoUpShortModuleBinding looks up. bind checks
            // only the root type and these IDs, so it accepts any LinearLayout tree that contains
            // them.
            id = ViewIds.linkView;
            ComposeView linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }

            id = ViewIds.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = ViewIds.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = ViewIds.urgencyLabelView;
            TextView urgencyLabelView = ViewBindings.findChildViewById(rootView, id);
            if (urgencyLabelView == null) {
                break missingId;
            }

            // This is reached only after all four lookups returned non-null.
            return new TextThreeUpModuleBinding((LinearLayout) rootView, layout, linkView,
                    subtitleTextView, titleTextView, urgencyLabelView);
        }
        // The failing numeric ID is resolved to its resource name so the message names the child
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextThreeUpModuleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent used for layout params. addView below
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(LayoutResources.layout_text_three_up_rectangular_module_view,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TextThreeUpModuleBinding.bind(root);
    }
}
