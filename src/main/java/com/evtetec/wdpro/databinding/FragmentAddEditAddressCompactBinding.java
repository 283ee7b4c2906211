/*
 * Binds the compact add/edit address form, whose root is a ScrollView, to ten typed fields: a
 * billing address input layout, five float-label text fields, two spinners, a picker layout and a
 * save button. The three-argument inflate builds the view tree without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind looks the children up in a fixed order
 * and either returns a binding with every field set or throws naming the first view it could not
 * find.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyFloatLabelTextField;

public final class FragmentAddEditAddressCompactBinding implements ViewBinding {
    /**
     * Every public field is non-null once constructed, because the only constructor call in bind
     * comes after all ten lookups have succeeded.
     */
    public final LinearLayout billingAddressInputLayout;
    public final ShopDisneyFloatLabelTextField creditAddressLineOneField;
    public final ShopDisneyFloatLabelTextField creditAddressLineTwoField;
    public final ShopDisneyFloatLabelTextField creditCityField;
    public final Spinner creditCountryPickerField;
    public final ShopDisneyFloatLabelTextField creditPostalCodeField;
    public final ShopDisneyFloatLabelTextField creditStateField;
    public final Spinner creditStatePickerField;
    public final LinearLayout creditStatePickerLayout;
    public final Button saveBillingAddress;
    /**
     * Held as a ScrollView so getRoot can return the narrower type; bind casts the given root to
     * it.
     */
    private final ScrollView rootView;

    private FragmentAddEditAddressCompactBinding(ScrollView rootView2, LinearLayout billingAddressInputLayout2, ShopDisneyFloatLabelTextField creditAddressLineOneField2, ShopDisneyFloatLabelTextField creditAddressLineTwoField2, ShopDisneyFloatLabelTextField creditCityField2, Spinner creditCountryPickerField2, ShopDisneyFloatLabelTextField creditPostalCodeField2, ShopDisneyFloatLabelTextField creditStateField2, Spinner creditStatePickerField2, LinearLayout creditStatePickerLayout2, Button saveBillingAddress2) {
        this.rootView = rootView2;
        this.billingAddressInputLayout = billingAddressInputLayout2;
        this.creditAddressLineOneField = creditAddressLineOneField2;
        this.creditAddressLineTwoField = creditAddressLineTwoField2;
        this.creditCityField = creditCityField2;
        this.creditCountryPickerField = creditCountryPickerField2;
        this.creditPostalCodeField = creditPostalCodeField2;
        this.creditStateField = creditStateField2;
        this.creditStatePickerField = creditStatePickerField2;
        this.creditStatePickerLayout = creditStatePickerLayout2;
        this.saveBillingAddress = saveBillingAddress2;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentAddEditAddressCompactBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root gets no parent-derived layout parameters
        // and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static FragmentAddEditAddressCompactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is wanted, letting parent supply layout
        // parameters while the explicit addView below does the attaching; parent must be non-null
        // when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_add_edit_address_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddEditAddressCompactBinding bind(View rootView2) {
        // Lookups run from the billing layout to the save button; each nested branch only proceeds
        // when the previous view was found, so at most one missing view is ever reported.
        int id = R.id.billingAddressInputLayout;
        LinearLayout billingAddressInputLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
        if (billingAddressInputLayout2 != null) {
            int id2 = R.id.creditAddressLineOneField;
            ShopDisneyFloatLabelTextField creditAddressLineOneField2 = (ShopDisneyFloatLabelTextField) ViewBindings.findChildViewById(rootView2, id2);
            if (creditAddressLineOneField2 != null) {
                int id3 = R.id.creditAddressLineTwoField;
                ShopDisneyFloatLabelTextField creditAddressLineTwoField2 = (ShopDisneyFloatLabelTextField) ViewBindings.findChildViewById(rootView2, id3);
                if (creditAddressLineTwoField2 != null) {
                    int id4 = R.id.creditCityField;
                    ShopDisneyFloatLabelTextField creditCityField2 = (ShopDisneyFloatLabelTextField) ViewBindings.findChildViewById(rootView2, id4);
                    if (creditCityField2 != null) {
                        int id5 = R.id.creditCountryPickerField;
                        Spinner creditCountryPickerField2 = (Spinner) ViewBindings.findChildViewById(rootView2, id5);
                        if (creditCountryPickerField2 != null) {
                            int id6 = R.id.creditPostalCodeField;
                            ShopDisneyFloatLabelTextField creditPostalCodeField2 = (ShopDisneyFloatLabelTextField) ViewBindings.findChildViewById(rootView2, id6);
                            if (creditPostalCodeField2 != null) {
                                int id7 = R.id.creditStateField;
                                ShopDisneyFloatLabelTextField creditStateField2 = (ShopDisneyFloatLabelTextField) ViewBindings.findChildViewById(rootView2, id7);
                                if (creditStateField2 != null) {
                                    int id8 = R.id.creditStatePickerField;
                                    Spinner creditStatePickerField2 = (Spinner) ViewBindings.findChildViewById(rootView2, id8);
                                    if (creditStatePickerField2 != null) {
                                        int id9 = R.id.creditStatePickerLayout;
                                        LinearLayout creditStatePickerLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id9);
                                        if (creditStatePickerLayout2 != null) {
                                            int id10 = R.id.saveBillingAddress;
                                            Button saveBillingAddress2 = (Button) ViewBindings.findChildViewById(rootView2, id10);
                                            if (saveBillingAddress2 != null) {
                                                // The root is cast to ScrollView here, so binding a
                                                // view of any other type fails with
                                                // ClassCastException even when all children exist.
                                                return new FragmentAddEditAddressCompactBinding((ScrollView) rootView2, billingAddressInputLayout2, creditAddressLineOneField2, creditAddressLineTwoField2, creditCityField2, creditCountryPickerField2, creditPostalCodeField2, creditStateField2, creditStatePickerField2, creditStatePickerLayout2, saveBillingAddress2);
                                            }
                                            // Each else branch records the id whose lookup
                                            // returned null; e.g. if creditStateField is missing,
                                            // the first six lookups succeed, id becomes id7, the
                                            // state picker, picker layout and button are never
                                            // searched, and the message names creditStateField.
                                            id = id10;
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Only reached on a failed lookup; getResourceName turns the recorded id into the resource
        // name shown in the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
