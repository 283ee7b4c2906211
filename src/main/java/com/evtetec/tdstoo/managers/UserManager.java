/*
 * Keeps the shared UserProfile in step with the address and payment endpoints and remembers one
 * current address per instance. Responses flow from the API Observables into the profile through
 * doOnNext side effects, so the profile changes only when a response is emitted to a subscriber.
 * saveAddresses rebuilds the address state from scratch on each call, and getCurrentAddress then
 * checks the remembered address against that rebuilt state. UserManagerFactory creates the
 * instances, so they all share one UserProfile while each keeps its own current address.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.network.AddressApi;
import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.network.models.PaymentResponse;
import com.evtetec.tdstoo.network.models.address.AddressesResponse;
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSPaymentCard;
import com.evtetec.tdstoo.network.models.request.AddPaymentRequest;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.network.models.request.AddressRequest;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.Util;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * User management utility that handles interactions with the user API.
 */
@Instrumented
public class UserManager {
    private static final String TAG = "UserManager";
    /**
     * Compared case-insensitively with a card's isDefault value to pick the default payment card.
     */
    public static final String TRUE = "1";

    private UserProfile userProfile;
    private ApiAdapter apiAdapter;
    private AddressApi addressApi;
    private ContentCustomControllerAdapter contentCustomControllerAdapter;

    private Address currentAddress;


    public UserManager(UserProfile userProfile,
                       ApiAdapter apiAdapter,
                       AddressApi addressApi,
                       ContentCustomControllerAdapter contentCustomControllerAdapter) {
        this.userProfile = userProfile;
        this.apiAdapter = apiAdapter;
        this.addressApi = addressApi;
        this.contentCustomControllerAdapter = contentCustomControllerAdapter;
    }

    /**
     * Get all addresses
     */
    public Observable<AddressesResponse> getAllAddresses() {
        LogInstrumentation.i(TAG, "getAllAddresses: ");
        // doOnNext stores each emitted response in the profile before it reaches the subscriber,
        // so the profile is already updated when onNext runs. An error leaves the profile
        // unchanged.
        return addressApi.getAll()
                .doOnNext(response -> {saveAddresses(response);});
    }


    /**
     * Create a new Address
     */
    public Observable<AddressesResponse> createAddress(Address address, boolean cleanForVerify) {
        LogInstrumentation.i(TAG, "createAddress: ");
        List<Address> newAddresses = new ArrayList<>();
        // Either call changes the passed Address in place, so the caller's object no longer holds
        // its original values afterwards.
        if (cleanForVerify) {
            address.cleanForVerify();
        } else {
            address.prepareToCreate(false);
        }

        newAddresses.add(address);
        final AddressRequest addressRequest = new AddressRequest(newAddresses);
        // When cleanForVerify is true, the address is only sent for verification and nothing is
        // created. The single address is wrapped in a one-item list because AddressRequest takes a
        // list.
        if (cleanForVerify) {
            return contentCustomControllerAdapter.verifyAddress(addressRequest);
        } else {
            return addressApi.create(addressRequest);
        }
    }


    public void saveAddresses(final AddressesResponse addresses) {
        // A null response leaves the profile untouched. Any non-null response, even one with an
        // empty list, first clears the stored addresses and the primary shipping address.
        if (addresses != null) {
            userProfile.getAddressesMap().clear();
            userProfile.setPrimaryShippingAddress(null);
            userProfile.getSecondaryPaymentCards().clear();
            List<Address> addressList = addresses.getAddresses();
            if (!Util.isArrayNullOrEmpty(addressList)) {
                for (Address address : addressList) {
                    // Dummy entries never enter the profile. When several addresses are marked
                    // default, each one overwrites the previous one, so the last of them in the
                    // list becomes primary.
                    if (address.isDummy()) {
                        continue;
                    }

                    LogInstrumentation.d("AddressActivity", String.format("%s %s", address.getAddress2(), address.getAddress3()));


                    userProfile.addAddress(address.getAddressId(), address);
                    if (address.isDefault()) {
                        userProfile.setPrimaryShippingAddress(address);
                    }
                }
                //set the first one to be default if exist and the default id is gone
                if (userProfile.getPrimaryShippingAddress() == null) {
                    for (Address address : addressList) {
                        if (address.isDummy()) {
                            continue;
                        }
                        userProfile.setPrimaryShippingAddress(address);
                        break;
                    }
                }
            }
        }

    }



    /**
     * Update payment
     */
    @Deprecated
    public Observable<PaymentResponse> updatePayment(AddPaymentRequest paymentRequest, long paymentId) {
        LogInstrumentation.i(TAG, "updatePayment: ");
        return apiAdapter.updatePayment(paymentRequest, paymentId);
    }


    /**
     * Delete payment
     */
    public Observable<PaymentResponse> deletePayment(final long paymentId) {
        LogInstrumentation.i(TAG, "deletePayment: " + paymentId);
        // The profile drops the payment ids listed in the response, not the paymentId argument, so
        // a card is removed only when the server returns it in the response.
        return apiAdapter.deletePayment(paymentId)
                .doOnNext(response -> deletePaymentFromUserProfile(response));
    }

    private void deletePaymentFromUserProfile(final PaymentResponse response) {
        for (int i = 0; i < response.getPayments().size(); i++) {
            userProfile.getCardsMap().delete(response.getPayments().get(i).getPaymentId());
        }
    }

    private void savePayments(final PaymentResponse paymentResponse) {
        userProfile.getCardsMap().clear();
        userProfile.setPrimaryPaymentCard(null);
        userProfile.getSecondaryPaymentCards().clear();
        List<DTSSPaymentCard> payments = paymentResponse.getPayments();
        if (!Util.isArrayNullOrEmpty(payments)) {
            for (DTSSPaymentCard payment : payments) {
                userProfile.getCardsMap().put(payment.getPaymentId(), payment);
                if (TRUE.equalsIgnoreCase(payment.getIsDefault())) {
                    userProfile.setPrimaryPaymentCard(payment);
                }
            }

            if (userProfile.getPrimaryPaymentCard() == null) {
                final DTSSPaymentCard paymentCard = payments.get(0);
                userProfile.setPrimaryPaymentCard(paymentCard);
            }
        }
    }

    public Address getCurrentAddress() {
        // Drops the remembered address once its id is gone from the profile, for example after
        // saveAddresses reloads a list without it, so callers get null instead of a stale address.
        if (currentAddress != null) {
            if (userProfile.getAddress(currentAddress.getAddressId()) == null) {
                currentAddress = null;
            }
        }
        return currentAddress;
    }

    public void setCurrentAddress(final Address currentAddress) {
        this.currentAddress = currentAddress;
        // The reference is stored as given, so cleanAddress changes the caller's own object.
        // Passing null only clears the selection.
        if (currentAddress != null) {
            this.currentAddress.cleanAddress();
        }
    }
}
