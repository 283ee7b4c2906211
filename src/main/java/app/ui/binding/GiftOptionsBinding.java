/*
 * Binds the gift options layout, a ConstraintLayout holding add, remove and update buttons, a
 * subtitle, a guideline and two custom gift form views. inflate creates the tree and delegates to
 * bind. bind resolves seven children by id in a fixed order and stops at the first one that is not
 * found. The result only holds references to views in that tree and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.wedgits.giftform.GiftOptionsFormView;
import com.evtetec.tdstoo.ui.wedgits.giftform.GiftOptionsNoPersonalizationView;

public final class GiftOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final GiftOptionsFormView giftOptionsForm;

    @NonNull
    public final GiftOptionsNoPersonalizationView giftOptionNoPersonalization;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Button removeButton;

    @NonNull
    public final Button updateButton;

    private GiftOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addButton,
            @NonNull GiftOptionsFormView giftOptionsForm,
            @NonNull GiftOptionsNoPersonalizationView giftOptionNoPersonalization,
            @NonNull TextView subtitle, @NonNull Guideline guideline,
            @NonNull Button removeButton, @NonNull Button updateButton) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.giftOptionsForm = giftOptionsForm;
        this.giftOptionNoPersonalization = giftOptionNoPersonalization;
        this.subtitle = subtitle;
        this.guideline = guideline;
        this.removeButton = removeButton;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so parent only supplies layout params. With
        // attachToParent true the root is appended to parent's children, which needs parent to be
        // non-null.
        View root = inflater.inflate(LayoutResources.fragment_gift_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported. If both the subtitle and the guideline are
        // missing, the subtitle check breaks first and only its name reaches the exception.
        missingId: {
            id = ViewIds.add_button;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = ViewIds.gift_option_form;
            GiftOptionsFormView giftOptionsForm = ViewBindings.findChildViewById(rootView, id);
            if (giftOptionsForm == null) {
                break missingId;
            }

            id = ViewIds.gift_option_no_pz;
            // The generic lookup is cast to the custom view type on assignment. A view with this
            // id but another class fails with ClassCastException here, not with the missing-view
            // message.
            GiftOptionsNoPersonalizationView giftOptionNoPersonalization = ViewBindings.findChildViewById(rootView, id);
            if (giftOptionNoPersonalization == null) {
                break missingId;
            }

            id = ViewIds.gift_option_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.guideline_gift_options;
            // A Guideline is only a positioning helper for ConstraintLayout, yet it is still
            // treated as required, so removing it from the layout makes bind fail.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.remove_button;
            Button removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = ViewIds.update_button;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // The cast of rootView happens only after all seven children are found, so a root of
            // the wrong type surfaces as ClassCastException even when every child exists.
            return new GiftOptionsBinding((ConstraintLayout) rootView, addButton, giftOptionsForm,
                    giftOptionNoPersonalization, subtitle, guideline, removeButton, updateButton);
        }
        // getResourceName turns the numeric id into its full resource name for a readable message.
        // An id unknown to these resources would raise Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
