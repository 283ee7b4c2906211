/*
 * Binds a layout with a ConstraintLayout root holding a radio button and a text view. inflate
 * creates the tree and delegates to bind. bind looks both children up by id and throws with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class MarketingOptInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton checkIcon;

    @NonNull
    public final TextView tvOptIn;

    private MarketingOptInBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton checkIcon, @NonNull TextView tvOptIn) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.tvOptIn = tvOptIn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingOptInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps parent's layout params. attachToParent true then adds root to
        // parent, which fails with NullPointerException when parent is null.
        View root = inflater.inflate(LayoutResources.marketing_opt_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingOptInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The radio button is checked first, so if both children are missing the message names
            // its id rather than the text's.
            id = ViewIds.check_icon;
            RadioButton checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_opt_in;
            TextView tvOptIn = ViewBindings.findChildViewById(rootView, id);
            if (tvOptIn == null) {
                break missingId;
            }

            // The root cast comes last. A root that is not a ConstraintLayout throws
            // ClassCastException after both lookups pass.
            return new MarketingOptInBinding((ConstraintLayout) rootView, checkIcon, tvOptIn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
