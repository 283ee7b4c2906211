/*
 * Holds one shared set of user data for the app. It keeps an address book keyed by nickname,
 * payment cards indexed by payment id, a primary card, a list of secondary cards, a primary
 * shipping address and an OCAPI profile. Email, names, swid and phone are not stored here; each
 * getter reads them again from the current OneID session. Customer, wish list and save-for-later
 * ids come from UserInformationStore. Registered observers hear about changes only when
 * notifyObservers runs, which setOcapiProfile triggers and the other setters do not.
 */
package com.evtetec.tdstoo.ui.models;

import android.util.LongSparseArray;

import com.evtetec.id.android.Guest;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Phone;
import com.evtetec.id.android.Profile;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSPaymentCard;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile;
import com.evtetec.tdstoo.network.models.request.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.annotation.Nullable;
import observable.ObservableHelper;

/**
 * Model object used to store user information across the app lifecycle.
 */
@Singleton
public class UserProfile {

    /**
     * Keeps the Observers added through addObserver; notifyObservers below sets its changed flag
     * and then notifies them.
     */
    private final ObservableHelper observableHelper = new ObservableHelper();
    private final UserInformationStore userInformationStore;

    /**
     * A TreeMap keeps addresses sorted by nickname, and a put with an existing nickname replaces
     * the earlier address.
     */
    private TreeMap<String, Address> addressesMap = new TreeMap<>();
    private Address primaryShippingAddress;
    private List<DTSSPaymentCard> secondaryPaymentCards = new ArrayList<>();
    private OcapiProfile ocapiProfile;
    private DTSSPaymentCard primaryPaymentCard;
    /**
     * Cards indexed by their long payment id; getPrimaryPaymentCard checks the primary card's
     * membership against this index.
     */
    private LongSparseArray<DTSSPaymentCard> cardsMap = new LongSparseArray<>();

    @Inject
    public UserProfile(UserInformationStore userInformationStore) {
        this.userInformationStore = userInformationStore;
    }

    /**
     * A duplicate nickname overwrites the stored address; a null nickname throws
     * NullPointerException because TreeMap uses natural ordering.
     */
    public void addAddress(String nickName, Address address) {
        addressesMap.put(nickName, address);
    }

    public void addObserver(Observer o) {
        observableHelper.addObserver(o);
    }

    /**
     * New collection instances are assigned instead of clearing the old ones, so maps or lists a
     * caller got earlier keep their old contents. ocapiProfile and the observers are left
     * untouched, and no notification is sent.
     */
    public void clean() {
        primaryShippingAddress = null;
        addressesMap = new TreeMap<>();
        primaryPaymentCard = null;
        secondaryPaymentCards = new ArrayList<>();
        cardsMap = new LongSparseArray<>();
    }

    public void deleteObserver(Observer o) {
        observableHelper.deleteObserver(o);
    }

    public void deleteObservers() {
        observableHelper.deleteObservers();
    }

    public Address getAddress(String nickName) {
        return addressesMap.get(nickName);
    }

    /**
     * Returns the live map rather than a copy, so a caller that changes it changes this profile.
     */
    public TreeMap<String, Address> getAddressesMap() {
        return addressesMap;
    }

    public LongSparseArray<DTSSPaymentCard> getCardsMap() {
        return cardsMap;
    }

    @Nullable
    public String getCustomerId() {
        return userInformationStore.getCustomerId();
    }

    public String getCustomerNumber() {
        return userInformationStore.getCustomerNumber();
    }

    @Nullable
    public String getEmail() {
        // Returns null when no one is logged in, or when the session has no guest or the guest has
        // no profile.
        OneID oneID = OneID.shared();

        if (oneID.isLoggedIn()) {
            Profile profile = getGuestProfile(oneID.getGuest());

            if (profile != null) {
                return profile.getEmail();
            } else return null;
        } else {
            return null;
        }
    }

    @Nullable
    public String getFirstName() {
        OneID oneID = OneID.shared();

        if (oneID.isLoggedIn()) {
            Profile profile = getGuestProfile(oneID.getGuest());

            if (profile != null) {
                return profile.getFirstName();
            } else return null;
        } else {
            return null;
        }
    }

    @Nullable
    public String getLastName() {
        OneID oneID = OneID.shared();

        if (oneID.isLoggedIn()) {
            Profile profile = getGuestProfile(oneID.getGuest());

            if (profile != null) {
                return profile.getLastName();
            } else return null;
        } else {
            return null;
        }
    }

    public OcapiProfile getOcapiProfile() {
        return ocapiProfile;
    }

    /**
     * Example: the primary card has payment id 42 but cardsMap holds only id 7, so the field is
     * cleared and null is returned. Later calls also return null, even after 42 is added again,
     * until setPrimaryPaymentCard runs.
     */
    public DTSSPaymentCard getPrimaryPaymentCard() {
        // Drop the primary card when there are no cards or it is no longer among them
        if (cardsMap.size() == 0 || (primaryPaymentCard != null
                && cardsMap.get(primaryPaymentCard.getPaymentId()) == null)) {
            primaryPaymentCard = null;
        }

        return primaryPaymentCard;
    }

    public Address getPrimaryShippingAddress() {
        return primaryShippingAddress;
    }

    /**
     * Returns an empty string, never null from this method's own logic, when logged out or when no
     * phones exist; only the first phone is used.
     */
    public String getProfilePhoneNumber() {
        String phoneNumber = "";
        OneID oneID = OneID.shared();

        if (oneID.isLoggedIn()) {
            Profile profile = getGuestProfile(oneID.getGuest());

            if (profile != null) {
                List<Phone> phones = profile.getPhones();

                if (phones != null && !phones.isEmpty()) {
                    phoneNumber = phones.get(0).getNumber();
                }
            }
        }

        return phoneNumber;
    }

    @Nullable
    public String getSaveForLaterID() {
        return userInformationStore.getSaveForLaterId();
    }

    public List<DTSSPaymentCard> getSecondaryPaymentCards() {
        return secondaryPaymentCards;
    }

    @Nullable
    public String getSwid() {
        OneID oneID = OneID.shared();

        if (oneID.isLoggedIn()) {
            Profile profile = getGuestProfile(oneID.getGuest());

            if (profile != null) {
                return profile.getSwid();
            } else return null;
        } else {
            return null;
        }
    }

    @Nullable
    public String getWishListID() {
        return userInformationStore.getWishListId();
    }

    /**
     * Reads the OneID session each time rather than any state held here.
     */
    public boolean isLoggedIn() {
        return OneID.shared().isLoggedIn();
    }

    /**
     * The changed flag is set first so that the notify call reaches every registered observer.
     */
    public void notifyObservers() {
        observableHelper.setChanged();
        observableHelper.notifyObservers();
    }

    public void removeAddress(String nickName) {
        addressesMap.remove(nickName);
    }

    /**
     * The only setter that notifies observers.
     */
    public void setOcapiProfile(OcapiProfile ocapiProfile) {
        this.ocapiProfile = ocapiProfile;

        notifyObservers();
    }

    /**
     * The card is not checked against cardsMap here; getPrimaryPaymentCard drops it later if it is
     * missing.
     */
    public void setPrimaryPaymentCard(DTSSPaymentCard primaryPaymentCard) {
        this.primaryPaymentCard = primaryPaymentCard;
    }

    public void setPrimaryShippingAddress(Address primaryShippingAddress) {
        this.primaryShippingAddress = primaryShippingAddress;
    }

    @Nullable
    private Profile getGuestProfile(Guest guest) {
        return guest != null ? guest.getProfile() : null;
    }
}
