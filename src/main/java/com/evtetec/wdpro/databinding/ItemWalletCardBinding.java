/*
 * Maps the item_wallet_card layout to typed final fields covering a payment card's address lines,
 * holder and issuer text, images, error message views, radio button and containers. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up each child in a fixed
 * order, reports the first missing one by resource name, and otherwise builds the binding. Unlike
 * the other bindings, the root is stored twice, once as the private rootView returned by getRoot
 * and once as the public walletItemContainer, so both give the same RelativeLayout.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

import com.evtetec.wdpro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and assigned only by the private constructor, so a binding always
 * refers to the views of the one root it was bound to.
 */
public final class ItemWalletCardBinding implements ViewBinding {
    /**
     * The address fields are separate views, each looked up by its own id, so the layout must keep
     * every one of them even if a card shows no value for it.
     */
    public final TextView cardAddressCity;

    public final TextView cardAddressComma;

    public final TextView cardAddressCountry;

    public final TextView cardAddressLine1;

    public final TextView cardAddressLine2;

    public final TextView cardAddressLineState;

    public final TextView cardAddressLineZip;

    public final ImageView cardEditCarrot;

    public final TextView cardHolderName;

    public final TextView cardIssuerName;

    public final TextView cardSecondaryInformation;

    public final LinearLayout defaultCardImageView;

    public final FrameLayout errorMessageContainer;

    public final LinearLayout expiryDateErrorMessage;

    public final LinearLayout invalidAddressErrorMessage;

    public final ImageView issuerImageView;

    public final TextView rewardsCardErrorBoldText;

    public final LinearLayout rewardsCardErrorMessage;

    public final TextView rewardsCardErrorNormalText;

    public final AppCompatImageView starImageHolder;

    /**
     * A child found by id below the root, not the same view as walletItemContainer, which is the
     * root itself.
     */
    public final RelativeLayout walletCardContainer;

    public final RadioButton walletCardRadioButton;

    /**
     * Kept private and returned by getRoot; walletItemContainer refers to the same object.
     */
    private final RelativeLayout rootView;

    /**
     * Public alias for the root: bind passes the same rootView for both constructor arguments, so
     * this field and getRoot() return one view.
     */
    public final RelativeLayout walletItemContainer;

    /**
     * Called only from bind after all child lookups have returned non-null, so every field of the
     * resulting binding is set.
     */
    private ItemWalletCardBinding(RelativeLayout rootView, TextView cardAddressCity,
            TextView cardAddressComma, TextView cardAddressCountry, TextView cardAddressLine1,
            TextView cardAddressLine2, TextView cardAddressLineState, TextView cardAddressLineZip,
            ImageView cardEditCarrot, TextView cardHolderName, TextView cardIssuerName,
            TextView cardSecondaryInformation, LinearLayout defaultCardImageView,
            FrameLayout errorMessageContainer, LinearLayout expiryDateErrorMessage,
            LinearLayout invalidAddressErrorMessage, ImageView issuerImageView,
            TextView rewardsCardErrorBoldText, LinearLayout rewardsCardErrorMessage,
            TextView rewardsCardErrorNormalText, AppCompatImageView starImageHolder,
            RelativeLayout walletCardContainer, RadioButton walletCardRadioButton,
            RelativeLayout walletItemContainer) {
        this.rootView = rootView;
        this.cardAddressCity = cardAddressCity;
        this.cardAddressComma = cardAddressComma;
        this.cardAddressCountry = cardAddressCountry;
        this.cardAddressLine1 = cardAddressLine1;
        this.cardAddressLine2 = cardAddressLine2;
        this.cardAddressLineState = cardAddressLineState;
        this.cardAddressLineZip = cardAddressLineZip;
        this.cardEditCarrot = cardEditCarrot;
        this.cardHolderName = cardHolderName;
        this.cardIssuerName = cardIssuerName;
        this.cardSecondaryInformation = cardSecondaryInformation;
        this.defaultCardImageView = defaultCardImageView;
        this.errorMessageContainer = errorMessageContainer;
        this.expiryDateErrorMessage = expiryDateErrorMessage;
        this.invalidAddressErrorMessage = invalidAddressErrorMessage;
        this.issuerImageView = issuerImageView;
        this.rewardsCardErrorBoldText = rewardsCardErrorBoldText;
        this.rewardsCardErrorMessage = rewardsCardErrorMessage;
        this.rewardsCardErrorNormalText = rewardsCardErrorNormalText;
        this.starImageHolder = starImageHolder;
        this.walletCardContainer = walletCardContainer;
        this.walletCardRadioButton = walletCardRadioButton;
        this.walletItemContainer = walletItemContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root receives no layout params from a
     * parent until some caller adds it.
     */
    public static ItemWalletCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching so the returned view is the layout root and not
     * parent; it is added afterwards only when attachToParent is true, which then needs a non-null
     * parent.
     */
    public static ItemWalletCardBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallet_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind works on any view that holds the expected children, whether it came from inflate or was
     * inflated elsewhere.
     */
    public static ItemWalletCardBinding bind(View rootView) {

        int id;
        // Each step sets id before its lookup; a null result breaks out of this block past the
        // return, leaving id on the first missing view. Example: if cardAddressCity and
        // cardAddressComma are found but cardAddressCountry is not, the break leaves id equal to
        // R.id.cardAddressCountry and no later view is searched.
        missingId: {
            id = R.id.cardAddressCity;
            TextView cardAddressCity = ViewBindings.findChildViewById(rootView, id);
            if (cardAddressCity == null) {
                break missingId;
            }

            id = R.id.cardAddressComma;
            TextView cardAddressComma = ViewBindings.findChildViewById(rootView, id);
            if (cardAddressComma == null) {
                break missingId;
            }

            id = R.id.cardAddressCountry;
            TextView cardAddressCountry = ViewBindings.findChildViewById(rootView, id);
            if (cardAddressCountry == null) {
                break missingId;
            }

            id = R.id.cardAddressLine1;
            TextView cardAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (cardAddressLine1 == null) {
                break missingId;
            }

            id = R.id.cardAddressLine2;
            TextView cardAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (cardAddressLine2 == null) {
                break missingId;
            }

            id = R.id.cardAddressLineState;
            TextView cardAddressLineState = ViewBindings.findChildViewById(rootView, id);
            if (cardAddressLineState == null) {
                break missingId;
            }

            id = R.id.cardAddressLineZip;
            TextView cardAddressLineZip = ViewBindings.findChildViewById(rootView, id);
            if (cardAddressLineZip == null) {
                break missingId;
            }

            id = R.id.cardEditCarrot;
            ImageView cardEditCarrot = ViewBindings.findChildViewById(rootView, id);
            if (cardEditCarrot == null) {
                break missingId;
            }

            id = R.id.cardHolderName;
            TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
            if (cardHolderName == null) {
                break missingId;
            }

            id = R.id.cardIssuerName;
            TextView cardIssuerName = ViewBindings.findChildViewById(rootView, id);
            if (cardIssuerName == null) {
                break missingId;
            }

            id = R.id.cardSecondaryInformation;
            TextView cardSecondaryInformation = ViewBindings.findChildViewById(rootView, id);
            if (cardSecondaryInformation == null) {
                break missingId;
            }

            id = R.id.defaultCardImageView;
            LinearLayout defaultCardImageView = ViewBindings.findChildViewById(rootView, id);
            if (defaultCardImageView == null) {
                break missingId;
            }

            // The error views are looked up unconditionally like every other child, so they must
            // exist in the layout even while hidden.
            id = R.id.errorMessageContainer;
            FrameLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageContainer == null) {
                break missingId;
            }

            id = R.id.expiryDateErrorMessage;
            LinearLayout expiryDateErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateErrorMessage == null) {
                break missingId;
            }

            id = R.id.invalidAddressErrorMessage;
            LinearLayout invalidAddressErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (invalidAddressErrorMessage == null) {
                break missingId;
            }

            id = R.id.issuerImageView;
            ImageView issuerImageView = ViewBindings.findChildViewById(rootView, id);
            if (issuerImageView == null) {
                break missingId;
            }

            id = R.id.rewardsCardErrorBoldText;
            TextView rewardsCardErrorBoldText = ViewBindings.findChildViewById(rootView, id);
            if (rewardsCardErrorBoldText == null) {
                break missingId;
            }

            id = R.id.rewardsCardErrorMessage;
            LinearLayout rewardsCardErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (rewardsCardErrorMessage == null) {
                break missingId;
            }

            id = R.id.rewardsCardErrorNormalText;
            TextView rewardsCardErrorNormalText = ViewBindings.findChildViewById(rootView, id);
            if (rewardsCardErrorNormalText == null) {
                break missingId;
            }

            id = R.id.starImageHolder;
            AppCompatImageView starImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (starImageHolder == null) {
                break missingId;
            }

            id = R.id.walletCardContainer;
            RelativeLayout walletCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (walletCardContainer == null) {
                break missingId;
            }

            id = R.id.walletCardRadioButton;
            RadioButton walletCardRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (walletCardRadioButton == null) {
                break missingId;
            }

            // The root view doubles as the wallet item container.
            RelativeLayout walletItemContainer = (RelativeLayout) rootView;

            // rootView is cast twice, here and for walletItemContainer; both casts act on the same
            // object, so they succeed or fail together with ClassCastException if the root is not
            // a RelativeLayout.
            return new ItemWalletCardBinding((RelativeLayout) rootView, cardAddressCity,
                    cardAddressComma, cardAddressCountry, cardAddressLine1, cardAddressLine2,
                    cardAddressLineState, cardAddressLineZip, cardEditCarrot, cardHolderName,
                    cardIssuerName, cardSecondaryInformation, defaultCardImageView,
                    errorMessageContainer, expiryDateErrorMessage, invalidAddressErrorMessage,
                    issuerImageView, rewardsCardErrorBoldText, rewardsCardErrorMessage,
                    rewardsCardErrorNormalText, starImageHolder, walletCardContainer,
                    walletCardRadioButton, walletItemContainer);
        }
        // getResourceName turns the int id into its package:type/entry form for the message; an id
        // without a name in these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, at bind time, exposes a layout that lost or renamed one of these ids as
        // soon as it is bound, rather than when a field is later used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
