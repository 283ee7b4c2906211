/*
 * Turns one order basket into display values: styled payment and billing text, shipping
 * description and address, order date, an import-channel check and one shared tracking number and
 * URL. The constructor stores the basket and then works out the shared tracking info once, so
 * those fields reflect the basket only as it was at construction. Tracking info is set only for
 * orders created after the cutoff from DateUtils.get60DaysAgoDate, and only when every item
 * carries an equal list of tracking numbers. withProductImages is a flag that defaults to true;
 * this class only stores it.
 */
package com.evtetec.tdstoo.ui.models;

import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiPaymentInstrument;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.payment.PaymentInstrumentMapper;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.utils.DateFormatter;
import com.evtetec.tdstoo.utils.DateUtils;
import com.evtetec.tdstoo.utils.PaymentUtils;
import com.evtetec.tdstoo.utils.Util;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderDetailHelper {
  /**
   * Channel value that wasOrderImported compares with the basket's channel.
   */
  public static final String SDP_CHANNEL = "SDP";
  private OcapiBasket basket;
  private boolean withProductImages = true;
  private List<String> globalTrackingNumbers;
  private List<String> globalTrackingUrls;

  public OrderDetailHelper(OcapiBasket basket) {
    this.basket = basket;
    // This call must come after basket is assigned, because isDisplayTrackingInfoEnabled reads the
    // field and not the argument.
    setUpGlobalTrackingInfo(basket);
  }

  /**
   * With no payment instruments, both parts stay empty but the billing address heading is still
   * appended, so the result is never empty.
   */
  public CharSequence getFormattedPayment() {
    CharSequence formattedPayment = "";
    CharSequence addressInfo = "";
    List<OcapiPaymentInstrument> paymentInstruments = basket.getPaymentInstruments();
    if (paymentInstruments != null && !paymentInstruments.isEmpty()) {
      formattedPayment = getPaymentInstrumentsInformation(paymentInstruments);
      addressInfo = getAddressAndEmailInformation();
    }
    return buildPaymentInfo(formattedPayment, addressInfo);
  }

  private CharSequence buildPaymentInfo(CharSequence paymentInfo,
      CharSequence addressInfo) {
    // The output order is the payment lines, then the bold Billing Address heading, then the
    // address and email block.
    return TextUtils.concat(paymentInfo, HtmlCompat.fromHtml("<b>Billing Address</b><br/>", HtmlCompat.FROM_HTML_MODE_LEGACY),
        addressInfo);
  }

  /**
   * False when no shared tracking numbers were set at construction, and also when the stored list
   * is empty.
   */
  public boolean hasGlobalTrackingInfo() {
    return !Util.isArrayNullOrEmpty(globalTrackingNumbers);
  }

  @Nullable
  public String getGlobalTrackingNumber() {
    return globalTrackingNumbers != null ? globalTrackingNumbers.get(0) : null;
  }

  @Nullable
  public String getGlobalTrackingURL() {
    return globalTrackingUrls != null ? globalTrackingUrls.get(0) : null;
  }

  public boolean isWithProductImages() {
    return withProductImages;
  }

  public void setWithProductImages(boolean withProductImages) {
    this.withProductImages = withProductImages;
  }

  public List<? extends OcapiBasketItem> getOrderItems() {
    return basket.getBasketItems();
  }

  public OcapiBasket.OcapiBasketSummary getOrderSummary() {
    return basket.getOcapiBasketSummary();
  }

  /**
   * Returns an empty string when the basket, its shipping info or its shipping method is missing.
   */
  public String getShippingMethodDescription() {
    String shippingMethodDescription = "";
    if (basket != null && basket.getShippingInfo() != null
        && basket.getShippingInfo().getShippingMethod() != null) {
      shippingMethodDescription = basket.getShippingInfo().getShippingMethod().getName();
    }
    return shippingMethodDescription;
  }

  public String getShippingMethodPriceFormatted() {
    return basket.getShippingInfo().getShippingMethod().getPrice().toString();
  }

  /**
   * Returns an empty string when the basket or its shipping info is null.
   */
  public String getDeliveryAddress() {
    String address = "";
    if (basket != null && basket.getShippingInfo() != null) {
      Address addressObj = basket.getShippingInfo().getShippingAddress();
      address =
          Util.formatAddressWithOwner(addressObj.getFirstName(), addressObj.getLastName(), addressObj.getAddress1(),
              addressObj.getAddress2(), addressObj.getAddress3(), addressObj.getCity(), addressObj.getState(),
              addressObj.getZipCode());
    }
    return address;
  }

  public boolean hasShippingMethod() {
    return basket.getShippingInfo().getShippingMethod() != null;
  }

  /**
   * A null creation date counts as disabled; otherwise the date must be strictly after the cutoff
   * from DateUtils.get60DaysAgoDate.
   */
  public boolean isDisplayTrackingInfoEnabled() {
    boolean isTrackingInfoEnabled = false;
    if (basket.getCreationDate() != null) {
      isTrackingInfoEnabled = basket.getCreationDate().after(DateUtils.get60DaysAgoDate());
    }
    return isTrackingInfoEnabled;
  }

  public String getOrderDate() {
    return DateFormatter.FOR_ORDER_HISTORY.format(basket.getCreationDate());
  }

  /**
   * equals is called on the constant, so a null channel gives false.
   */
  public boolean wasOrderImported() {
    return SDP_CHANNEL.equals(basket.getChannel());
  }

  /**
   * The billing address, the customer info and its email must all be present. If any is missing
   * this block is empty, while buildPaymentInfo still adds the heading.
   */
  private CharSequence getAddressAndEmailInformation() {
    CharSequence addressInfo = "";
    if (basket.getBillingAddress() != null && basket.getCustomerInfo() != null
        && basket.getCustomerInfo().getEmail() != null) {
      String addressAndEmailInformation =
          PaymentUtils.formatAddressAndEmail(basket.getBillingAddress(), basket.getCustomerInfo().getEmail());
      addressInfo = HtmlCompat.fromHtml(addressAndEmailInformation, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
    return addressInfo;
  }

  /**
   * A basket flagged as needing no payment gets one fixed line, and its instruments are ignored.
   * Otherwise each instrument is mapped to HTML and appended in list order.
   */
  private CharSequence getPaymentInstrumentsInformation(List<OcapiPaymentInstrument> paymentInstruments) {
    CharSequence formattedPaymentInstruments = "";
    if (basket.isPaymentNotRequired()) {
      formattedPaymentInstruments = HtmlCompat.fromHtml("No Payment Needed<br><br>", HtmlCompat.FROM_HTML_MODE_LEGACY);
    } else {
      for (OcapiPaymentInstrument paymentInstrument : paymentInstruments) {
        formattedPaymentInstruments = TextUtils.concat(formattedPaymentInstruments,
            HtmlCompat.fromHtml(new PaymentInstrumentMapper().apply(paymentInstrument), HtmlCompat.FROM_HTML_MODE_LEGACY));
      }
    }
    return formattedPaymentInstruments;
  }

  /**
   * Takes the first item's numbers and URLs as the values for the whole order. This is sound only
   * because checkForGlobalTracking has confirmed that all items share one number list; URLs are
   * not compared.
   */
  private void setUpGlobalTrackingInfo(OcapiBasket basket) {
    if (isDisplayTrackingInfoEnabled()) {
      List<OcapiBasketItem> basketItems = basket.getBasketItems();
      if (!Util.isArrayNullOrEmpty(basketItems) && checkForGlobalTracking(basketItems)) {
        globalTrackingNumbers = basketItems.get(0).getTrackingNumbers();
        globalTrackingUrls = basketItems.get(0).getTrackingUrls();
      }
    }
  }

  /**
   * Adds each item's tracking number list to a set, where lists compare by content, and stops as
   * soon as a second distinct list appears. For example, items with [A], [A] leave one entry and
   * return true, while [A], [B] return false at the second item.
   */
  private boolean checkForGlobalTracking(List<OcapiBasketItem> basketItems) {
    final Set<List<String>> trackingNumbersSet = new HashSet<>();
    for (OcapiBasketItem basketItem : basketItems) {
      trackingNumbersSet.add(basketItem.getTrackingNumbers());
      if (trackingNumbersSet.size() > 1) {
        return false;
      }
    }
    return !trackingNumbersSet.isEmpty();
  }
}
