/*
 * Holds typed references to the seven child views of the checkout guest-entry layout, whose root
 * is a ConstraintLayout. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind looks up each child by ID in a fixed order and builds the binding only when every
 * one is present. Otherwise it throws a NullPointerException naming the first ID it could not
 * find, so callers get either a fully populated binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class CheckoutGuestEntryBinding implements ViewBinding {
    public final View checkoutDivider;

    public final Button continueAsGuestButton;

    /**
     * Root of the layout; it is private and reached only through getRoot, which returns it typed
     * as ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    public final Button signInButton;

    public final TextView signUpText;

    public final ImageButton signUpButton;

    public final TextView subtitleText;

    public final TextView titleText;

    private CheckoutGuestEntryBinding(ConstraintLayout rootView,
            Button signInButton, ImageButton signUpButton,
            View checkoutDivider, Button continueAsGuestButton,
            TextView signUpText, TextView subtitleText,
            TextView titleText) {
        this.rootLayout = rootView;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.checkoutDivider = checkoutDivider;
        this.continueAsGuestButton = continueAsGuestButton;
        this.signUpText = signUpText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static CheckoutGuestEntryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // becoming the return value. Attaching is then done separately below, so bind always
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(LayoutResources.checkout_guest_entry_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is stored in id just before its lookup, so on leaving the labeled block id holds the
     * first ID whose view was missing. For example, if the sign-in button is found but the sign-up
     * button is not, id is btn_checkout_sign_up when the block ends, and the exception names that
     * resource.
     */
    public static CheckoutGuestEntryBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.btn_checkout_sign_in;
            Button signInButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (signInButton != null) {
                id = ViewIds.btn_checkout_sign_up;
                ImageButton signUpButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (signUpButton != null) {
                    id = ViewIds.divider_checkout;
                    View checkoutDivider = ViewBindings.findChildViewById(rootView, id);
                    if (checkoutDivider != null) {
                        id = ViewIds.txt_checkout_continue_as_guest;
                        Button continueAsGuestButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (continueAsGuestButton != null) {
                            id = ViewIds.txt_checkout_sign_up;
                            TextView signUpText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (signUpText != null) {
                                id = ViewIds.txt_checkout_subtitle;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ViewIds.txt_checkout_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        // The cast of rootView throws ClassCastException if the
                                        // layout root is not a ConstraintLayout; it runs only
                                        // after all seven lookups succeed.
                                        return new CheckoutGuestEntryBinding((ConstraintLayout) rootView, signInButton, signUpButton, checkoutDivider, continueAsGuestButton, signUpText, subtitleText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labeled block. getResourceName turns the numeric ID
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
