/*
 * Gives typed, final access to the child views of the item_stored_value_card_summary layout, so
 * code filling in a card summary reads fields instead of searching the view tree itself. Both
 * inflate overloads inflate the layout and hand its root to bind, which can also be called on its
 * own for a root inflated elsewhere. bind looks up each child in a fixed order and either returns
 * a binding with every field set or throws, naming the first id it could not find. The root is
 * kept as a RelativeLayout and returned by getRoot.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Each field is assigned once in the private constructor, so a binding stays tied to the one
 * inflated root it was built from, and a newly inflated layout needs a new binding.
 */
public final class ItemStoredValueCardSummaryBinding implements ViewBinding {
    /**
     * Field types must match the view classes the layout declares: findChildViewById returns its
     * result as the type of the receiving variable, so a mismatch fails in bind with
     * ClassCastException rather than at compile time.
     */
    public final AbstractFloatLabelInput appliedAmountErrorLabel;

    public final DisneyEditText appliedAmountInputTxt;

    public final TextView appliedAmountLabel;

    public final RelativeLayout appliedAmountLayout;

    public final ImageButton cardSummaryDeleteButton;

    public final LinearLayout cardSummaryLayout;

    public final TextView currentBalanceLabel;

    public final TextView currentBalanceNumberField;

    public final LinearLayout declineErrorLayout;

    public final LinearLayout declineErrorLine;

    public final TextView declineErrorMessage;

    public final TextView giftCardTokenLabel;

    public final TextView rewardsCardTokenLabel;

    public final AppCompatImageView storedValueImageHolder;

    public final LinearLayout storedValueSummaryInfo;

    public final TextView storedValueTokenTxtView;

    /**
     * Private, but handed out by getRoot, which is how code holding only the ViewBinding interface
     * reaches the inflated layout.
     */
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no public field
     * of a constructed binding is null.
     */
    private ItemStoredValueCardSummaryBinding(RelativeLayout rootView,
            AbstractFloatLabelInput appliedAmountErrorLabel, DisneyEditText appliedAmountInputTxt,
            TextView appliedAmountLabel, RelativeLayout appliedAmountLayout,
            ImageButton cardSummaryDeleteButton, LinearLayout cardSummaryLayout,
            TextView currentBalanceLabel, TextView currentBalanceNumberField,
            LinearLayout declineErrorLayout, LinearLayout declineErrorLine,
            TextView declineErrorMessage, TextView giftCardTokenLabel,
            TextView rewardsCardTokenLabel, AppCompatImageView storedValueImageHolder,
            LinearLayout storedValueSummaryInfo, TextView storedValueTokenTxtView) {
        this.rootView = rootView;
        this.appliedAmountErrorLabel = appliedAmountErrorLabel;
        this.appliedAmountInputTxt = appliedAmountInputTxt;
        this.appliedAmountLabel = appliedAmountLabel;
        this.appliedAmountLayout = appliedAmountLayout;
        this.cardSummaryDeleteButton = cardSummaryDeleteButton;
        this.cardSummaryLayout = cardSummaryLayout;
        this.currentBalanceLabel = currentBalanceLabel;
        this.currentBalanceNumberField = currentBalanceNumberField;
        this.declineErrorLayout = declineErrorLayout;
        this.declineErrorLine = declineErrorLine;
        this.declineErrorMessage = declineErrorMessage;
        this.giftCardTokenLabel = giftCardTokenLabel;
        this.rewardsCardTokenLabel = rewardsCardTokenLabel;
        this.storedValueImageHolder = storedValueImageHolder;
        this.storedValueSummaryInfo = storedValueSummaryInfo;
        this.storedValueTokenTxtView = storedValueTokenTxtView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the root's own
     * layout_ attributes are not applied; use the three-argument form when the parent is known.
     */
    public static ItemStoredValueCardSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so the inflater returns the layout root rather than
     * parent, while parent still supplies the root's layout params; the root is then added by hand
     * only when attachToParent is true, which requires a non-null parent because addView is called
     * on it.
     */
    public static ItemStoredValueCardSummaryBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stored_value_card_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the resource id in id before its lookup, so a null result that breaks out
     * leaves id holding that view's id, and later views are not searched. Example: if
     * appliedAmountErrorLabel is found but appliedAmountInputTxt is not, id ends equal to
     * R.id.appliedAmountInputTxt and the error names that view.
     */
    public static ItemStoredValueCardSummaryBinding bind(View rootView) {

        int id;
        // A break out of this labeled block skips the return at its end and falls through to the
        // error path; reaching the return means every lookup succeeded.
        missingId: {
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

            id = R.id.appliedAmountLabel;
            TextView appliedAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (appliedAmountLabel == null) {
                break missingId;
            }

            id = R.id.appliedAmountLayout;
            RelativeLayout appliedAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (appliedAmountLayout == null) {
                break missingId;
            }

            id = R.id.cardSummaryDeleteButton;
            ImageButton cardSummaryDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (cardSummaryDeleteButton == null) {
                break missingId;
            }

            id = R.id.cardSummaryLayout;
            LinearLayout cardSummaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardSummaryLayout == null) {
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

            id = R.id.declineErrorLayout;
            LinearLayout declineErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (declineErrorLayout == null) {
                break missingId;
            }

            id = R.id.declineErrorLine;
            LinearLayout declineErrorLine = ViewBindings.findChildViewById(rootView, id);
            if (declineErrorLine == null) {
                break missingId;
            }

            id = R.id.declineErrorMessage;
            TextView declineErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (declineErrorMessage == null) {
                break missingId;
            }

            id = R.id.giftCardTokenLabel;
            TextView giftCardTokenLabel = ViewBindings.findChildViewById(rootView, id);
            if (giftCardTokenLabel == null) {
                break missingId;
            }

            id = R.id.rewardsCardTokenLabel;
            TextView rewardsCardTokenLabel = ViewBindings.findChildViewById(rootView, id);
            if (rewardsCardTokenLabel == null) {
                break missingId;
            }

            id = R.id.storedValueImageHolder;
            AppCompatImageView storedValueImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (storedValueImageHolder == null) {
                break missingId;
            }

            id = R.id.storedValueSummaryInfo;
            LinearLayout storedValueSummaryInfo = ViewBindings.findChildViewById(rootView, id);
            if (storedValueSummaryInfo == null) {
                break missingId;
            }

            id = R.id.storedValueTokenTxtView;
            TextView storedValueTokenTxtView = ViewBindings.findChildViewById(rootView, id);
            if (storedValueTokenTxtView == null) {
                break missingId;
            }

            // The root is not looked up by id but cast, so a layout whose root is not a
            // RelativeLayout fails here with ClassCastException instead of the missing-view error.
            return new ItemStoredValueCardSummaryBinding((RelativeLayout) rootView,
                    appliedAmountErrorLabel, appliedAmountInputTxt, appliedAmountLabel,
                    appliedAmountLayout, cardSummaryDeleteButton, cardSummaryLayout,
                    currentBalanceLabel, currentBalanceNumberField, declineErrorLayout,
                    declineErrorLine, declineErrorMessage, giftCardTokenLabel,
                    rewardsCardTokenLabel, storedValueImageHolder, storedValueSummaryInfo,
                    storedValueTokenTxtView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message; an id with no name in these resources makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time means a layout edit that drops or renames one of these ids shows
        // up as soon as the layout is bound, not later when a field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
