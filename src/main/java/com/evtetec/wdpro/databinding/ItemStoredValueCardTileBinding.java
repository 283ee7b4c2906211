/*
 * Binds the children of the item_stored_value_card_tile layout to typed final fields, eight
 * looked-up views in all. Both inflate overloads inflate the layout and pass its root to bind,
 * which checks each child in turn and either builds the binding or throws with the resource name
 * of the first id it could not find. getRoot hands the root back as a RelativeLayout.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.AbstractFloatLabelInput;
import com.evtetec.wdpro.support.input.DisneyEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once, so a binding describes exactly one inflated tile; reusing it for
 * another inflated root is not possible.
 */
public final class ItemStoredValueCardTileBinding implements ViewBinding {
    public final AbstractFloatLabelInput appliedAmountErrorLabel;

    public final DisneyEditText appliedAmountInputTxt;

    public final TextView currentBalanceLabel;

    public final TextView currentBalanceNumberField;

    public final TextView storedValueCardTokenLabel;

    public final AppCompatImageView storedValueImageHolder;

    public final TextView storedValueTokenTxtView;

    public final LinearLayout svCardDisplayLayout;

    /**
     * Returned by getRoot; not exposed as a public field, unlike the child views.
     */
    private final RelativeLayout rootView;

    /**
     * Reached only from bind once all eight lookups are non-null, so every public field is set.
     */
    private ItemStoredValueCardTileBinding(RelativeLayout rootView,
            AbstractFloatLabelInput appliedAmountErrorLabel, DisneyEditText appliedAmountInputTxt,
            TextView currentBalanceLabel, TextView currentBalanceNumberField,
            TextView storedValueCardTokenLabel, AppCompatImageView storedValueImageHolder,
            TextView storedValueTokenTxtView, LinearLayout svCardDisplayLayout) {
        this.rootView = rootView;
        this.appliedAmountErrorLabel = appliedAmountErrorLabel;
        this.appliedAmountInputTxt = appliedAmountInputTxt;
        this.currentBalanceLabel = currentBalanceLabel;
        this.currentBalanceNumberField = currentBalanceNumberField;
        this.storedValueCardTokenLabel = storedValueCardTokenLabel;
        this.storedValueImageHolder = storedValueImageHolder;
        this.storedValueTokenTxtView = storedValueTokenTxtView;
        this.svCardDisplayLayout = svCardDisplayLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is neither attached nor given layout params from a
     * parent.
     */
    public static ItemStoredValueCardTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params even when attachToParent is false; addView runs only when
     * it is true, and then parent must not be null.
     */
    public static ItemStoredValueCardTileBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stored_value_card_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before every lookup so that, after a break, it holds the id of the first view
     * found missing.
     */
    public static ItemStoredValueCardTileBinding bind(View rootView) {

        int id;
        missingId: {
            // R.id values are shared by all layouts in the app, so the same
            // R.id.appliedAmountErrorLabel used by the summary binding is looked up here; the
            // search covers only views beneath this binding's own root.
            id = R.id.appliedAmountErrorLabel;
            AbstractFloatLabelInput appliedAmountErrorLabel = ViewBindings.findChildViewById(rootView, id);
            if (appliedAmountErrorLabel == null) {
                break missingId;
            }

            id = R.id.appliedAmountInputTxt;
            DisneyEditText appliedAmountInputTxt = ViewBindings.findChildViewById(rootView, id);
            if (appliedAmountInputTxt == null) {
                break missingId;
            }

            id = R.id.currentBalanceLabel;
            TextView currentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceLabel == null) {
                break missingId;
            }

            id = R.id.currentBalanceNumberField;
            TextView currentBalanceNumberField = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceNumberField == null) {
                break missingId;
            }

            id = R.id.storedValueCardTokenLabel;
            TextView storedValueCardTokenLabel = ViewBindings.findChildViewById(rootView, id);
            if (storedValueCardTokenLabel == null) {
                break missingId;
            }

            id = R.id.storedValueImageHolder;
            AppCompatImageView storedValueImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (storedValueImageHolder == null) {
                break missingId;
            }

            id = R.id.storedValueTokenTxtView;
            TextView storedValueTokenTxtView = ViewBindings.findChildViewById(rootView, id);
            if (storedValueTokenTxtView == null) {
                break missingId;
            }

            id = R.id.svCardDisplayLayout;
            LinearLayout svCardDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (svCardDisplayLayout == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the tile layout's root is not a
            // RelativeLayout.
            return new ItemStoredValueCardTileBinding((RelativeLayout) rootView,
                    appliedAmountErrorLabel, appliedAmountInputTxt, currentBalanceLabel,
                    currentBalanceNumberField, storedValueCardTokenLabel, storedValueImageHolder,
                    storedValueTokenTxtView, svCardDisplayLayout);
        }
        // Example: with svCardDisplayLayout absent, every earlier lookup succeeds, id is left as
        // R.id.svCardDisplayLayout, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
