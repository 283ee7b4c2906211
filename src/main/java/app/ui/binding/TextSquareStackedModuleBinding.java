/*
 * Binds a stacked text module laid out in a LinearLayout: a title, a subtitle, an urgency label
 * and a ComposeView for the link. bind treats the root itself as container, then finds the four
 * children by id in order and throws with the first absent id. inflate creates the layout and
 * hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for [layout_text_square_stacked_module_view].
 */
public final class TextSquareStackedModuleBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    /**
     * Same object as the root returned by getRoot.
     */
    @NonNull public final LinearLayout container;
    /**
     * A ComposeView, so its content is set through Compose rather than through a view subtree.
     */
    @NonNull public final ComposeView linkView;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView urgencyLabel;

    private TextSquareStackedModuleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ComposeView linkView,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull TextView urgencyLabel) {
        this.rootView = rootView;
        this.container = container;
        this.linkView = linkView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.urgencyLabel = urgencyLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextSquareStackedModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters to the inflater; attaching happens below on
        // request.
        View root = inflater.inflate(LayoutResources.layout_text_square_stacked_module_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextSquareStackedModuleBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when every child exists.
            LinearLayout container = (LinearLayout) rootView;
            id = ViewIds.linkView;
            ComposeView linkView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }

            // Field names drop the View suffix of their ids: subtitleText comes from
            // subtitleTextView, titleText from titleTextView and urgencyLabel from
            // urgencyLabelView.
            id = ViewIds.subtitleTextView;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.titleTextView;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.urgencyLabelView;
            TextView urgencyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (urgencyLabel == null) {
                break missingId;
            }

            // Arguments follow the constructor order. The three TextViews share a type, so
            // reordering them would compile and swap which view each field holds.
            return new TextSquareStackedModuleBinding((LinearLayout) rootView, container, linkView,
                    subtitleText, titleText, urgencyLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
