/*
 * Carries one card for a payment request as a mutable bean with a getter and setter per field,
 * plus a nested builder that fills the same fields on one instance. The builder writes the private
 * fields directly rather than calling the setters, and since each setter only assigns, both paths
 * give the same state. Reference fields (token strings, billing address, profile data, amount,
 * terms) start as null. The flags are primitives and start as false. Nothing here checks any value
 * or any combination of values.
 */
package com.evtetec.wdpro.payments.models;

import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;
import java.io.Serializable;
import java.util.List;

/**
 * A card as sent with a payment request: its token, the guest's entries and the amount to charge.
 */
public class CardDetails implements Serializable {

    /** Read and written directly by the payment screens as well as through its accessors. */
    public boolean saveToProfile;
    /**
     * Public like saveToProfile, so it can change without setWalletEdit being called; isWalletEdit
     * only returns the field.
     */
    public boolean walletEdit;
    /**
     * A plain string that nothing here checks; it is not tied to tokenVault, so one may be set
     * without the other.
     */
    private String cardToken;
    private String tokenVault;
    /**
     * Kept as a string, so leading zeros stay as entered; like every field of this class it is
     * part of the serialized form.
     */
    private String securityCode;
    /**
     * Stored exactly as given; no format is parsed or checked here.
     */
    private String exprDate;
    private String cardholderName;
    private String cardProductName;
    private String cardDisplayNumber;
    /**
     * Null and an Address whose isEmpty is true are two different states; code reading this must
     * handle both.
     */
    private Address billingAddress;
    private IssuerNameEnum issuer;
    private CardTypeEnum type;
    /**
     * Boxed, so null means unset and differs from 0.0; unboxing getAmount() into a double when
     * null throws NullPointerException.
     */
    private Double amount;
    private Name profileName;
    private Phone profilePhone;
    private String profileEmail;
    /**
     * A Payment pairing an amount and a date string; null when no schedule was set.
     */
    private Payment scheduled;
    private String confirmation;
    private String checkoutType;
    /**
     * The list is kept by reference as given, so later changes to it show here; null when unset.
     */
    private List<DescriptorType> terms;
    /**
     * The boolean fields from here down default to false with either construction path until a
     * setter or builder call changes them.
     */
    private boolean isObtainedFromCamera;
    private boolean isStoredCard;
    private boolean isFromChargeAccount;
    private boolean isWalletDefault;
    private boolean isBackup;
    private boolean removable;

    public CardDetails() {
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getTokenVault() {
        return tokenVault;
    }

    public void setTokenVault(String tokenVault) {
        this.tokenVault = tokenVault;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getExprDate() {
        return exprDate;
    }

    public void setExprDate(String exprDate) {
        this.exprDate = exprDate;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getCardProductName() {
        return cardProductName;
    }

    public void setCardProductName(String cardProductName) {
        this.cardProductName = cardProductName;
    }

    public String getCardDisplayNumber() {
        return cardDisplayNumber;
    }

    public void setCardDisplayNumber(String cardDisplayNumber) {
        this.cardDisplayNumber = cardDisplayNumber;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public IssuerNameEnum getIssuer() {
        return issuer;
    }

    public void setIssuer(IssuerNameEnum issuer) {
        this.issuer = issuer;
    }

    public CardTypeEnum getType() {
        return type;
    }

    public void setType(CardTypeEnum type) {
        this.type = type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Name getProfileName() {
        return profileName;
    }

    public void setProfileName(Name profileName) {
        this.profileName = profileName;
    }

    public Phone getProfilePhone() {
        return profilePhone;
    }

    public void setProfilePhone(Phone profilePhone) {
        this.profilePhone = profilePhone;
    }

    public String getProfileEmail() {
        return profileEmail;
    }

    public void setProfileEmail(String profileEmail) {
        this.profileEmail = profileEmail;
    }

    public Payment getScheduled() {
        return scheduled;
    }

    public void setScheduled(Payment scheduled) {
        this.scheduled = scheduled;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public List<DescriptorType> getTerms() {
        return terms;
    }

    public void setTerms(List<DescriptorType> terms) {
        this.terms = terms;
    }

    /**
     * The field is named isObtainedFromCamera but the accessors drop the prefix, so tools that
     * read accessors see a property obtainedFromCamera, while tools that read fields see
     * isObtainedFromCamera; the same split holds for the other is-prefixed flags.
     */
    public boolean isObtainedFromCamera() {
        return isObtainedFromCamera;
    }

    public void setObtainedFromCamera(boolean isObtainedFromCamera) {
        this.isObtainedFromCamera = isObtainedFromCamera;
    }

    public boolean isStoredCard() {
        return isStoredCard;
    }

    public void setStoredCard(boolean isStoredCard) {
        this.isStoredCard = isStoredCard;
    }

    public boolean isFromChargeAccount() {
        return isFromChargeAccount;
    }

    public void setFromChargeAccount(boolean isFromChargeAccount) {
        this.isFromChargeAccount = isFromChargeAccount;
    }

    public boolean isWalletDefault() {
        return isWalletDefault;
    }

    public void setWalletDefault(boolean isWalletDefault) {
        this.isWalletDefault = isWalletDefault;
    }

    public boolean isBackup() {
        return isBackup;
    }

    public void setBackup(boolean isBackup) {
        this.isBackup = isBackup;
    }

    /**
     * Named with get rather than is, as in CardToken; accessor-based tools still map it to a
     * property called removable.
     */
    public boolean getRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public boolean isSaveToProfile() {
        return saveToProfile;
    }

    public void setSaveToProfile(boolean saveToProfile) {
        this.saveToProfile = saveToProfile;
    }

    public boolean isWalletEdit() {
        return walletEdit;
    }

    public void setWalletEdit(boolean walletEdit) {
        this.walletEdit = walletEdit;
    }

    /**
     * Each builder owns one CardDetails created with the builder; every setter writes into that
     * instance and returns the builder, so calls can be chained in any order and a later call for
     * the same field overwrites an earlier one.
     */
    public static class CardDetailsBuilder {
        /**
         * Created once per builder and shared by all its setters and by build.
         */
        private final CardDetails built = new CardDetails();

        public CardDetailsBuilder setCardToken(String cardToken) {
            built.cardToken = cardToken;
            return this;
        }

        public CardDetailsBuilder setTokenVault(String tokenVault) {
            built.tokenVault = tokenVault;
            return this;
        }

        public CardDetailsBuilder setSecurityCode(String securityCode) {
            built.securityCode = securityCode;
            return this;
        }

        public CardDetailsBuilder setExprDate(String exprDate) {
            built.exprDate = exprDate;
            return this;
        }

        public CardDetailsBuilder setCardholderName(String cardholderName) {
            built.cardholderName = cardholderName;
            return this;
        }

        public CardDetailsBuilder setCardProductName(String cardProductName) {
            built.cardProductName = cardProductName;
            return this;
        }

        public CardDetailsBuilder setCardDisplayNumber(String cardDisplayNumber) {
            built.cardDisplayNumber = cardDisplayNumber;
            return this;
        }

        public CardDetailsBuilder setBillingAddress(Address billingAddress) {
            built.billingAddress = billingAddress;
            return this;
        }

        public CardDetailsBuilder setIssuer(IssuerNameEnum issuer) {
            built.issuer = issuer;
            return this;
        }

        public CardDetailsBuilder setType(CardTypeEnum type) {
            built.type = type;
            return this;
        }

        /**
         * Accepts null, which leaves amount unset in the built object.
         */
        public CardDetailsBuilder setAmount(Double amount) {
            built.amount = amount;
            return this;
        }

        public CardDetailsBuilder setProfileName(Name profileName) {
            built.profileName = profileName;
            return this;
        }

        public CardDetailsBuilder setProfilePhone(Phone profilePhone) {
            built.profilePhone = profilePhone;
            return this;
        }

        public CardDetailsBuilder setProfileEmail(String profileEmail) {
            built.profileEmail = profileEmail;
            return this;
        }

        public CardDetailsBuilder setScheduled(Payment scheduled) {
            built.scheduled = scheduled;
            return this;
        }

        public CardDetailsBuilder setConfirmation(String confirmation) {
            built.confirmation = confirmation;
            return this;
        }

        public CardDetailsBuilder setCheckoutType(String checkoutType) {
            built.checkoutType = checkoutType;
            return this;
        }

        public CardDetailsBuilder setTerms(List<DescriptorType> terms) {
            built.terms = terms;
            return this;
        }

        /**
         * Writes the is-prefixed field directly; the setter name drops the prefix, matching the
         * bean setter on CardDetails.
         */
        public CardDetailsBuilder setObtainedFromCamera(boolean isObtainedFromCamera) {
            built.isObtainedFromCamera = isObtainedFromCamera;
            return this;
        }

        public CardDetailsBuilder setStoredCard(boolean isStoredCard) {
            built.isStoredCard = isStoredCard;
            return this;
        }

        public CardDetailsBuilder setFromChargeAccount(boolean isFromChargeAccount) {
            built.isFromChargeAccount = isFromChargeAccount;
            return this;
        }

        public CardDetailsBuilder setWalletDefault(boolean isWalletDefault) {
            built.isWalletDefault = isWalletDefault;
            return this;
        }

        public CardDetailsBuilder setBackup(boolean isBackup) {
            built.isBackup = isBackup;
            return this;
        }

        public CardDetailsBuilder setRemovable(boolean removable) {
            built.removable = removable;
            return this;
        }

        /**
         * Sets the same public field that the payment screens can also write directly on the built
         * object.
         */
        public CardDetailsBuilder setSaveToProfile(boolean saveToProfile) {
            built.saveToProfile = saveToProfile;
            return this;
        }

        public CardDetailsBuilder setWalletEdit(boolean walletEdit) {
            built.walletEdit = walletEdit;
            return this;
        }

        /**
         * Returns the one shared instance without copying, so two build calls give the same object
         * and builder calls made after build still change an object already handed out; fields
         * never set keep their defaults.
         */
        public CardDetails build() {
            return built;
        }
    }
}
