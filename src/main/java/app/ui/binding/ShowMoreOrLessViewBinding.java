/*
 * Binds the show more or less layout: a ConstraintLayout root holding one required title text.
 * inflate creates the view and hands it to bind. bind finds the title by id, throws a
 * NullPointerException naming the id when it is absent, and then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/show_more_or_less_view}.
 */
public final class ShowMoreOrLessViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView moreLessTitle;

    private ShowMoreOrLessViewBinding(@NonNull ConstraintLayout root,
                                      @NonNull TextView moreLessTitle) {
        this.root = root;
        this.moreLessTitle = moreLessTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A missing title is reported before a wrong root type, because the cast happens after the
     * lookup.
     */
    @NonNull
    public static ShowMoreOrLessViewBinding bind(@NonNull View rootView) {
        int id = ViewIds.more_less_title;
        TextView moreLessTitle = ViewBindings.findChildViewById(rootView, id);
        if (moreLessTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ShowMoreOrLessViewBinding((ConstraintLayout) rootView, moreLessTitle);
    }

    @NonNull
    public static ShowMoreOrLessViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is inflated without attaching, so the root, not parent, is what bind receives.
        // Attaching via addView then requires a non-null parent.
        View root = inflater.inflate(LayoutResources.show_more_or_less_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
