/*
 * Binds a header layout with a LinearLayout root holding title, subtitle and urgency label texts
 * plus a ComposeView link. inflate builds the tree and passes it to bind. bind casts the root and
 * then resolves the four children by id in order, failing on the first absent one. The root is
 * exposed twice, through getRoot and through the layout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class GlobalModuleHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; it is not a separate child.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ComposeView linkView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView urgencyLabelView;

    private GlobalModuleHeaderBinding(@NonNull LinearLayout rootView,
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalModuleHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets parent supply layout params. Attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(LayoutResources.layout_global_module_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalModuleHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast runs before id is first assigned, so a root that is not a LinearLayout
            // throws ClassCastException rather than reaching the missing-view message. Every break
            // below happens only after id is set.
            LinearLayout layout = (LinearLayout) rootView;

            // The ComposeView is looked up like any other child, and a missing one is reported by
            // name just like the text views.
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

            return new GlobalModuleHeaderBinding((LinearLayout) rootView, layout, linkView,
                    subtitleTextView, titleTextView, urgencyLabelView);
        }
        // Reports the resource name of the id held when the block was left. For example, if the
        // subtitle was found but the title was not, the title id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
