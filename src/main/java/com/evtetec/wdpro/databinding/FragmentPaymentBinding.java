/*
 * Gives typed references to the views of the fragment_payment layout, so callers need no id
 * lookups of their own. One of the inflate overloads turns the layout resource into a view tree,
 * may add it to a parent, and passes the tree to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind looks up each required id beneath the root in a fixed order and throws
 * at the first one it cannot find; otherwise it passes every found view to the private
 * constructor, which stores them in final fields. The root must be a LinearLayout and each found
 * view must match its field's type, or a cast fails.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionCheckBox;
import com.evtetec.wdpro.support.widget.Loader;

/**
 * Each call to bind creates a new instance over the tree it is given, and nothing here caches
 * instances, so binding the same tree twice gives two objects whose fields point at the same
 * views. Holding an instance keeps the root and every referenced view reachable for as long as the
 * instance is kept.
 */
public final class FragmentPaymentBinding implements ViewBinding {
    /**
     * Each public field is assigned once, in the constructor, from bind's lookup of the R.id entry
     * with the same name, so none of them is null on a constructed binding. Being final, they
     * cannot be repointed if views are later swapped out of the tree; seeing new views needs a
     * fresh bind.
     */
    public final Button addCreditCardToWalletButton;
    public final Button addStoredValueCardButton;
    /**
     * ImageView fields accept any ImageView subclass placed under their id. A view of another
     * class there is not reported as missing; it fails the cast in bind with a ClassCastException,
     * whose message names classes rather than the resource id.
     */
    public final ImageView amxCardIconView;
    public final ImageView chnaUnPyCardIconView;
    /**
     * Most fields are typed LinearLayout rather than a general ViewGroup. Switching one of these
     * containers to another layout class in the XML therefore means changing three things in step:
     * this field's type, the matching constructor parameter and the cast on its lookup in bind.
     * Changing only the XML leaves that cast to fail at run time.
     */
    public final LinearLayout creditCardContainer;
    public final LinearLayout creditCardLayout;
    public final LinearLayout creditCardOuterLayout;
    /**
     * TextView fields are satisfied by any TextView subclass, since the cast in bind checks only
     * assignability, so a Button or RadioButton under one of these ids would bind without error.
     */
    public final TextView creditCardSummaryDescription;
    public final TextView creditDvicMatchWarning;
    /**
     * One of the two RadioButton fields, the other being dvicRadioButton. The binding only hands
     * the views out and keeps no link between them, so nothing in this class makes checking one
     * uncheck the other.
     */
    public final RadioButton creditRadioButton;
    public final ImageView dinersCardIconView;
    public final ImageView disVisaCardIconView;
    public final ImageView discoverCardIconView;
    public final ImageView disneyGiftCardIcon;
    public final ImageView disneyRewardsCardIcon;
    public final LinearLayout displayCreditCardLayout;
    public final LinearLayout displayWalletCardsLayout;
    public final LinearLayout dvicCardContainer;
    public final LinearLayout dvicCardOuterLayout;
    public final LinearLayout dvicDisplayLayout;
    public final TextView dvicExplanationLabel;
    public final LinearLayout dvicGraySpace;
    public final ImageView dvicIconView;
    public final RadioButton dvicRadioButton;
    public final LinearLayout dvicRadioButtonLayout;
    public final TextView dvicSaveCardToProfileDisclaimer;
    public final TextView dvicSaveCardToProfileHint;
    public final TextView dvicSaveCardToProfileTnC;
    /**
     * The one field of the project's custom check box type. bind casts the found view to exactly
     * this type, so the layout must place that class, or a subclass of it, under
     * dvicSaveToProfile.
     */
    public final DpayHyperionCheckBox dvicSaveToProfile;
    public final TextView dvicUsageHeader;
    public final LinearLayout graySpace;
    public final LinearLayout issuerIconLayout;
    public final ImageView jpCtyBnkCardIconView;
    /**
     * The one field of type Loader. Like every other field it is only looked up, cast and stored;
     * this class calls nothing on it.
     */
    public final Loader loadingCardSpinner;
    public final ImageView masCardIconView;
    public final TextView remainingBalanceAmountText;
    public final LinearLayout remainingBalanceSummaryLayout;
    public final TextView remainingBalanceSummaryText;
    /**
     * The only private field, read through getRoot. It is the very view passed to bind, cast to
     * LinearLayout, not a child found by id, so it has no lookup of its own and never appears in
     * the missing-view message.
     */
    private final LinearLayout rootView;
    public final LinearLayout saveToProfileLayout;
    public final TextView selectWalletCardLabel;
    public final LinearLayout storedValueCardContainer;
    public final LinearLayout storedValueLayout;
    public final TextView storedValueSummaryDescription;
    public final LinearLayout svCardImageLayout;
    public final ImageView visaCardIconView;
    public final LinearLayout walletCardDisplayContainer;
    /**
     * The only FrameLayout field. bind casts its lookup to FrameLayout, so the XML entry under
     * walletConsentContainer must be a FrameLayout or a subclass of it.
     */
    public final FrameLayout walletConsentContainer;
    public final LinearLayout walletErrorLayout;
    public final TextView walletErrorMessage;
    public final TextView walletLimitPrompt;
    public final ImageView walletLogo;
    public final ImageView walletPartialFailureIndicator;
    public final TextView walletPartialFailureLabel;
    public final LinearLayout walletPartialFailureLayout;
    public final TextView walletReloadConfirmLabel;
    /**
     * Last field. The field order here matches the lookup order in bind and the constructor's
     * parameter order after the root, which keeps the three lists easy to check against each other
     * when a view is added or removed.
     */
    public final LinearLayout walletReloadIndicator;

    /**
     * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, which Java allows
     * for an override, so callers get the root without casting. For a binding made by either
     * inflate overload this is the layout's own top view, never the parent it may have been added
     * to.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has no parent
     * to build LayoutParams from, so the root's layout width and height attributes are not applied
     * until the root is added to a container, which then supplies its own parameters.
     */
    public static FragmentPaymentBinding inflate(LayoutInflater layoutInflater) {
        // Passing false keeps the addView branch from running, since that branch would dereference
        // the null parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates fragment_payment and binds it, adding the root to viewGroup when attachToParent is
     * true. viewGroup may be null only when attachToParent is false. With true and a null parent,
     * addView is called on null and throws NullPointerException before any lookup is made.
     */
    public static FragmentPaymentBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Attaching
        // there would make inflate return the parent instead of the layout's root, and bind needs
        // that root to cast to LinearLayout and to search beneath. Passing the parent still lets
        // the inflater create the root's LayoutParams from the parent's type.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment, viewGroup, false);
        // Attaching by hand keeps the binding pointed at the layout root. For example, if the
        // parent already has two children and attachToParent is true, the root becomes its third
        // child, and getRoot returns that root, not the parent.
        if (attachToParent) {
            // addView would throw IllegalStateException if the root already had a parent, which
            // cannot happen for a view just inflated without attaching.
            viewGroup.addView(inflate);
        }
        // bind runs after any addView. So with attachToParent true, a missing or wrongly typed
        // view throws while the new tree is already a child of viewGroup when the exception leaves
        // this method.
        return bind(inflate);
    }

    /**
     * Private, so instances come only from bind, which calls it only after every lookup has
     * returned a non-null view. The constructor does no checks of its own; it stores each argument
     * in the field of the same name. The root comes first, then the views in field-list order, the
     * same order bind passes them. Many parameters share a type, so a swapped pair in either list
     * still compiles and quietly binds the wrong views.
     */
    private FragmentPaymentBinding(LinearLayout rootView, Button addCreditCardToWalletButton, Button addStoredValueCardButton, ImageView amxCardIconView, ImageView chnaUnPyCardIconView, LinearLayout creditCardContainer, LinearLayout creditCardLayout, LinearLayout creditCardOuterLayout, TextView creditCardSummaryDescription, TextView creditDvicMatchWarning, RadioButton creditRadioButton, ImageView dinersCardIconView, ImageView disVisaCardIconView, ImageView discoverCardIconView, ImageView disneyGiftCardIcon, ImageView disneyRewardsCardIcon, LinearLayout displayCreditCardLayout, LinearLayout displayWalletCardsLayout, LinearLayout dvicCardContainer, LinearLayout dvicCardOuterLayout, LinearLayout dvicDisplayLayout, TextView dvicExplanationLabel, LinearLayout dvicGraySpace, ImageView dvicIconView, RadioButton dvicRadioButton, LinearLayout dvicRadioButtonLayout, TextView dvicSaveCardToProfileDisclaimer, TextView dvicSaveCardToProfileHint, TextView dvicSaveCardToProfileTnC, DpayHyperionCheckBox dvicSaveToProfile, TextView dvicUsageHeader, LinearLayout graySpace, LinearLayout issuerIconLayout, ImageView jpCtyBnkCardIconView, Loader loadingCardSpinner, ImageView masCardIconView, TextView remainingBalanceAmountText, LinearLayout remainingBalanceSummaryLayout, TextView remainingBalanceSummaryText, LinearLayout saveToProfileLayout, TextView selectWalletCardLabel, LinearLayout storedValueCardContainer, LinearLayout storedValueLayout, TextView storedValueSummaryDescription, LinearLayout svCardImageLayout, ImageView visaCardIconView, LinearLayout walletCardDisplayContainer, FrameLayout walletConsentContainer, LinearLayout walletErrorLayout, TextView walletErrorMessage, TextView walletLimitPrompt, ImageView walletLogo, ImageView walletPartialFailureIndicator, TextView walletPartialFailureLabel, LinearLayout walletPartialFailureLayout, TextView walletReloadConfirmLabel, LinearLayout walletReloadIndicator) {
        // The root comes from the view bind was called on rather than from a lookup.
        this.rootView = rootView;
        // One assignment per field follows. A field added to the class must also be assigned here,
        // since Java rejects a blank final field left unassigned by a constructor.
        this.addCreditCardToWalletButton = addCreditCardToWalletButton;
        this.addStoredValueCardButton = addStoredValueCardButton;
        this.amxCardIconView = amxCardIconView;
        this.chnaUnPyCardIconView = chnaUnPyCardIconView;
        this.creditCardContainer = creditCardContainer;
        this.creditCardLayout = creditCardLayout;
        this.creditCardOuterLayout = creditCardOuterLayout;
        this.creditCardSummaryDescription = creditCardSummaryDescription;
        this.creditDvicMatchWarning = creditDvicMatchWarning;
        this.creditRadioButton = creditRadioButton;
        this.dinersCardIconView = dinersCardIconView;
        this.disVisaCardIconView = disVisaCardIconView;
        this.discoverCardIconView = discoverCardIconView;
        this.disneyGiftCardIcon = disneyGiftCardIcon;
        this.disneyRewardsCardIcon = disneyRewardsCardIcon;
        this.displayCreditCardLayout = displayCreditCardLayout;
        this.displayWalletCardsLayout = displayWalletCardsLayout;
        this.dvicCardContainer = dvicCardContainer;
        this.dvicCardOuterLayout = dvicCardOuterLayout;
        this.dvicDisplayLayout = dvicDisplayLayout;
        this.dvicExplanationLabel = dvicExplanationLabel;
        this.dvicGraySpace = dvicGraySpace;
        this.dvicIconView = dvicIconView;
        this.dvicRadioButton = dvicRadioButton;
        this.dvicRadioButtonLayout = dvicRadioButtonLayout;
        this.dvicSaveCardToProfileDisclaimer = dvicSaveCardToProfileDisclaimer;
        this.dvicSaveCardToProfileHint = dvicSaveCardToProfileHint;
        this.dvicSaveCardToProfileTnC = dvicSaveCardToProfileTnC;
        this.dvicSaveToProfile = dvicSaveToProfile;
        this.dvicUsageHeader = dvicUsageHeader;
        this.graySpace = graySpace;
        this.issuerIconLayout = issuerIconLayout;
        this.jpCtyBnkCardIconView = jpCtyBnkCardIconView;
        this.loadingCardSpinner = loadingCardSpinner;
        this.masCardIconView = masCardIconView;
        this.remainingBalanceAmountText = remainingBalanceAmountText;
        this.remainingBalanceSummaryLayout = remainingBalanceSummaryLayout;
        this.remainingBalanceSummaryText = remainingBalanceSummaryText;
        this.saveToProfileLayout = saveToProfileLayout;
        this.selectWalletCardLabel = selectWalletCardLabel;
        this.storedValueCardContainer = storedValueCardContainer;
        this.storedValueLayout = storedValueLayout;
        this.storedValueSummaryDescription = storedValueSummaryDescription;
        this.svCardImageLayout = svCardImageLayout;
        this.visaCardIconView = visaCardIconView;
        this.walletCardDisplayContainer = walletCardDisplayContainer;
        this.walletConsentContainer = walletConsentContainer;
        this.walletErrorLayout = walletErrorLayout;
        this.walletErrorMessage = walletErrorMessage;
        this.walletLimitPrompt = walletLimitPrompt;
        this.walletLogo = walletLogo;
        this.walletPartialFailureIndicator = walletPartialFailureIndicator;
        this.walletPartialFailureLabel = walletPartialFailureLabel;
        this.walletPartialFailureLayout = walletPartialFailureLayout;
        this.walletReloadConfirmLabel = walletReloadConfirmLabel;
        // Last assignment. The order of these statements has no effect, as each writes a different
        // field from its own parameter.
        this.walletReloadIndicator = walletReloadIndicator;
    }

    /**
     * Builds a binding over a tree that already exists, such as one inflated elsewhere, by finding
     * each required id beneath view. Each lookup guards the next: the first null result skips
     * every later lookup and falls out of the nesting to the throw at the end. The method
     * therefore either returns a binding with all fields non-null or throws. If view is null, the
     * first lookup returns null and building the message then dereferences null, so that
     * NullPointerException carries no resource name.
     */
    public static FragmentPaymentBinding bind(View view) {
        // One id variable is reassigned just before each lookup, rather than each step using its
        // constant directly, because the single throw after the nesting has to know which step
        // stopped. It starts at the first id in the chain.
        int id = R.id.addCreditCardToWalletButton;
        // findChildViewById searches only beneath view, through its children in order, and never
        // matches view itself. It returns null when view is not a ViewGroup, so for such a view
        // this first check already fails and the message names addCreditCardToWalletButton.
        Button addCreditCardToWalletButton = (Button) ViewBindings.findChildViewById(view, id);
        // Short-circuit example: if this button is found but addStoredValueCardButton is not, the
        // remaining 54 lookups are skipped. id keeps R.id.addStoredValueCardButton, and that
        // resource's name ends up in the exception message.
        if (addCreditCardToWalletButton != null) {
            id = R.id.addStoredValueCardButton;
            Button addStoredValueCardButton = (Button) ViewBindings.findChildViewById(view, id);
            if (addStoredValueCardButton != null) {
                id = R.id.amxCardIconView;
                // When several views are missing, only the first in this order is reported; once
                // it is added, the next run reports the next one. A single failure message does
                // not mean only one view is missing.
                ImageView amxCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (amxCardIconView != null) {
                    id = R.id.chnaUnPyCardIconView;
                    ImageView chnaUnPyCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (chnaUnPyCardIconView != null) {
                        id = R.id.creditCardContainer;
                        // The cast comes before the null check, but casting null is legal in Java,
                        // so a missing view still reaches the check and the named exception. Only
                        // a found view of the wrong class fails here, with a ClassCastException.
                        LinearLayout creditCardContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (creditCardContainer != null) {
                            id = R.id.creditCardLayout;
                            LinearLayout creditCardLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (creditCardLayout != null) {
                                id = R.id.creditCardOuterLayout;
                                LinearLayout creditCardOuterLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (creditCardOuterLayout != null) {
                                    id = R.id.creditCardSummaryDescription;
                                    TextView creditCardSummaryDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (creditCardSummaryDescription != null) {
                                        id = R.id.creditDvicMatchWarning;
                                        TextView creditDvicMatchWarning = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (creditDvicMatchWarning != null) {
                                            id = R.id.creditRadioButton;
                                            // With duplicate ids in the layout, the view bound is
                                            // the first match, searched depth first, inside the
                                            // first child of view whose subtree contains the id.
                                            // Later duplicates are never bound.
                                            RadioButton creditRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                                            if (creditRadioButton != null) {
                                                id = R.id.dinersCardIconView;
                                                ImageView dinersCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (dinersCardIconView != null) {
                                                    id = R.id.disVisaCardIconView;
                                                    ImageView disVisaCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (disVisaCardIconView != null) {
                                                        id = R.id.discoverCardIconView;
                                                        ImageView discoverCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (discoverCardIconView != null) {
                                                            id = R.id.disneyGiftCardIcon;
                                                            ImageView disneyGiftCardIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (disneyGiftCardIcon != null) {
                                                                id = R.id.disneyRewardsCardIcon;
                                                                ImageView disneyRewardsCardIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (disneyRewardsCardIcon != null) {
                                                                    id = R.id.displayCreditCardLayout;
                                                                    // Views found before a failing lookup are simply
                                                                    // dropped. No partial binding is built, so a caller
                                                                    // cannot reach even the views that were found.
                                                                    LinearLayout displayCreditCardLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (displayCreditCardLayout != null) {
                                                                        id = R.id.displayWalletCardsLayout;
                                                                        LinearLayout displayWalletCardsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (displayWalletCardsLayout != null) {
                                                                            id = R.id.dvicCardContainer;
                                                                            LinearLayout dvicCardContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (dvicCardContainer != null) {
                                                                                id = R.id.dvicCardOuterLayout;
                                                                                LinearLayout dvicCardOuterLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (dvicCardOuterLayout != null) {
                                                                                    id = R.id.dvicDisplayLayout;
                                                                                    LinearLayout dvicDisplayLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (dvicDisplayLayout != null) {
                                                                                        id = R.id.dvicExplanationLabel;
                                                                                        TextView dvicExplanationLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (dvicExplanationLabel != null) {
                                                                                            id = R.id.dvicGraySpace;
                                                                                            LinearLayout dvicGraySpace = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (dvicGraySpace != null) {
                                                                                                id = R.id.dvicIconView;
                                                                                                ImageView dvicIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (dvicIconView != null) {
                                                                                                    id = R.id.dvicRadioButton;
                                                                                                    // Each id costs its own search beneath the root,
                                                                                                    // even when neighbouring ids have the same type, so
                                                                                                    // a successful bind performs 56 separate searches.
                                                                                                    RadioButton dvicRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                                                                    if (dvicRadioButton != null) {
                                                                                                        id = R.id.dvicRadioButtonLayout;
                                                                                                        LinearLayout dvicRadioButtonLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (dvicRadioButtonLayout != null) {
                                                                                                            id = R.id.dvicSaveCardToProfileDisclaimer;
                                                                                                            TextView dvicSaveCardToProfileDisclaimer = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (dvicSaveCardToProfileDisclaimer != null) {
                                                                                                                id = R.id.dvicSaveCardToProfileHint;
                                                                                                                TextView dvicSaveCardToProfileHint = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (dvicSaveCardToProfileHint != null) {
                                                                                                                    id = R.id.dvicSaveCardToProfileTnC;
                                                                                                                    TextView dvicSaveCardToProfileTnC = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (dvicSaveCardToProfileTnC != null) {
                                                                                                                        id = R.id.dvicSaveToProfile;
                                                                                                                        // The cast to the custom check box type throws
                                                                                                                        // ClassCastException for any view that is neither
                                                                                                                        // that class nor a subclass of it, such as a plain
                                                                                                                        // CheckBox placed under this id.
                                                                                                                        DpayHyperionCheckBox dvicSaveToProfile = (DpayHyperionCheckBox) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (dvicSaveToProfile != null) {
                                                                                                                            id = R.id.dvicUsageHeader;
                                                                                                                            TextView dvicUsageHeader = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (dvicUsageHeader != null) {
                                                                                                                                id = R.id.graySpace;
                                                                                                                                LinearLayout graySpace = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (graySpace != null) {
                                                                                                                                    id = R.id.issuerIconLayout;
                                                                                                                                    LinearLayout issuerIconLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (issuerIconLayout != null) {
                                                                                                                                        id = R.id.jpCtyBnkCardIconView;
                                                                                                                                        ImageView jpCtyBnkCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (jpCtyBnkCardIconView != null) {
                                                                                                                                            id = R.id.loadingCardSpinner;
                                                                                                                                            // Same rule for Loader: the XML must place a Loader,
                                                                                                                                            // or a subclass, under loadingCardSpinner, or this
                                                                                                                                            // cast throws in place of the missing-view
                                                                                                                                            // exception.
                                                                                                                                            Loader loadingCardSpinner = (Loader) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (loadingCardSpinner != null) {
                                                                                                                                                id = R.id.masCardIconView;
                                                                                                                                                ImageView masCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (masCardIconView != null) {
                                                                                                                                                    id = R.id.remainingBalanceAmountText;
                                                                                                                                                    // A found view is not checked for visibility or
                                                                                                                                                    // attachment state; a view that is present but set
                                                                                                                                                    // to GONE still binds.
                                                                                                                                                    TextView remainingBalanceAmountText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (remainingBalanceAmountText != null) {
                                                                                                                                                        id = R.id.remainingBalanceSummaryLayout;
                                                                                                                                                        LinearLayout remainingBalanceSummaryLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (remainingBalanceSummaryLayout != null) {
                                                                                                                                                            id = R.id.remainingBalanceSummaryText;
                                                                                                                                                            TextView remainingBalanceSummaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (remainingBalanceSummaryText != null) {
                                                                                                                                                                id = R.id.saveToProfileLayout;
                                                                                                                                                                // Every id in the chain is required. If a qualified
                                                                                                                                                                // version of the fragment_payment resource, for
                                                                                                                                                                // example one for another screen size, leaves any of
                                                                                                                                                                // them out, bind throws whenever that version is
                                                                                                                                                                // inflated.
                                                                                                                                                                LinearLayout saveToProfileLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (saveToProfileLayout != null) {
                                                                                                                                                                    id = R.id.selectWalletCardLabel;
                                                                                                                                                                    TextView selectWalletCardLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (selectWalletCardLabel != null) {
                                                                                                                                                                        id = R.id.storedValueCardContainer;
                                                                                                                                                                        LinearLayout storedValueCardContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (storedValueCardContainer != null) {
                                                                                                                                                                            id = R.id.storedValueLayout;
                                                                                                                                                                            LinearLayout storedValueLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (storedValueLayout != null) {
                                                                                                                                                                                id = R.id.storedValueSummaryDescription;
                                                                                                                                                                                TextView storedValueSummaryDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (storedValueSummaryDescription != null) {
                                                                                                                                                                                    id = R.id.svCardImageLayout;
                                                                                                                                                                                    LinearLayout svCardImageLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (svCardImageLayout != null) {
                                                                                                                                                                                        id = R.id.visaCardIconView;
                                                                                                                                                                                        ImageView visaCardIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (visaCardIconView != null) {
                                                                                                                                                                                            id = R.id.walletCardDisplayContainer;
                                                                                                                                                                                            LinearLayout walletCardDisplayContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (walletCardDisplayContainer != null) {
                                                                                                                                                                                                id = R.id.walletConsentContainer;
                                                                                                                                                                                                // A LinearLayout under walletConsentContainer would
                                                                                                                                                                                                // fail this cast: both are ViewGroups, but neither
                                                                                                                                                                                                // is a subclass of the other.
                                                                                                                                                                                                FrameLayout walletConsentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (walletConsentContainer != null) {
                                                                                                                                                                                                    id = R.id.walletErrorLayout;
                                                                                                                                                                                                    // The wallet ids come last only because the chain
                                                                                                                                                                                                    // follows field order. Moving a lookup changes which
                                                                                                                                                                                                    // missing id is reported first, not whether bind
                                                                                                                                                                                                    // succeeds.
                                                                                                                                                                                                    LinearLayout walletErrorLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (walletErrorLayout != null) {
                                                                                                                                                                                                        id = R.id.walletErrorMessage;
                                                                                                                                                                                                        TextView walletErrorMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (walletErrorMessage != null) {
                                                                                                                                                                                                            id = R.id.walletLimitPrompt;
                                                                                                                                                                                                            TextView walletLimitPrompt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (walletLimitPrompt != null) {
                                                                                                                                                                                                                id = R.id.walletLogo;
                                                                                                                                                                                                                ImageView walletLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (walletLogo != null) {
                                                                                                                                                                                                                    id = R.id.walletPartialFailureIndicator;
                                                                                                                                                                                                                    // id is reassigned even this late in the chain. A
                                                                                                                                                                                                                    // missing walletPartialFailureIndicator therefore
                                                                                                                                                                                                                    // yields a message naming that resource, not the
                                                                                                                                                                                                                    // last one that was found.
                                                                                                                                                                                                                    ImageView walletPartialFailureIndicator = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (walletPartialFailureIndicator != null) {
                                                                                                                                                                                                                        id = R.id.walletPartialFailureLabel;
                                                                                                                                                                                                                        TextView walletPartialFailureLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (walletPartialFailureLabel != null) {
                                                                                                                                                                                                                            id = R.id.walletPartialFailureLayout;
                                                                                                                                                                                                                            LinearLayout walletPartialFailureLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (walletPartialFailureLayout != null) {
                                                                                                                                                                                                                                id = R.id.walletReloadConfirmLabel;
                                                                                                                                                                                                                                TextView walletReloadConfirmLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (walletReloadConfirmLabel != null) {
                                                                                                                                                                                                                                    id = R.id.walletReloadIndicator;
                                                                                                                                                                                                                                    LinearLayout walletReloadIndicator = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    // The last of the 56 checks. Only when it passes
                                                                                                                                                                                                                                    // does control reach the return, and the method has
                                                                                                                                                                                                                                    // no other return.
                                                                                                                                                                                                                                    if (walletReloadIndicator != null) {
                                                                                                                                                                                                                                        // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                                                        // every child was found, so a root of another
                                                                                                                                                                                                                                        // ViewGroup class passes all lookups and then fails
                                                                                                                                                                                                                                        // with a ClassCastException. The arguments must
                                                                                                                                                                                                                                        // follow the constructor's parameter order exactly;
                                                                                                                                                                                                                                        // because many share a type, a swap would still
                                                                                                                                                                                                                                        // compile and bind views to the wrong fields.
                                                                                                                                                                                                                                        return new FragmentPaymentBinding((LinearLayout) view, addCreditCardToWalletButton, addStoredValueCardButton, amxCardIconView, chnaUnPyCardIconView, creditCardContainer, creditCardLayout, creditCardOuterLayout, creditCardSummaryDescription, creditDvicMatchWarning, creditRadioButton, dinersCardIconView, disVisaCardIconView, discoverCardIconView, disneyGiftCardIcon, disneyRewardsCardIcon, displayCreditCardLayout, displayWalletCardsLayout, dvicCardContainer, dvicCardOuterLayout, dvicDisplayLayout, dvicExplanationLabel, dvicGraySpace, dvicIconView, dvicRadioButton, dvicRadioButtonLayout, dvicSaveCardToProfileDisclaimer, dvicSaveCardToProfileHint, dvicSaveCardToProfileTnC, dvicSaveToProfile, dvicUsageHeader, graySpace, issuerIconLayout, jpCtyBnkCardIconView, loadingCardSpinner, masCardIconView, remainingBalanceAmountText, remainingBalanceSummaryLayout, remainingBalanceSummaryText, saveToProfileLayout, selectWalletCardLabel, storedValueCardContainer, storedValueLayout, storedValueSummaryDescription, svCardImageLayout, visaCardIconView, walletCardDisplayContainer, walletConsentContainer, walletErrorLayout, walletErrorMessage, walletLimitPrompt, walletLogo, walletPartialFailureIndicator, walletPartialFailureLabel, walletPartialFailureLayout, walletReloadConfirmLabel, walletReloadIndicator);
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
