package app.events;

import app.checkout.state.OrderEventListener;

/**
 * There is one add method per OrderEventListener nested type, and each accepts only its own type.
 * An object implementing several types must be added once per type.
 */
public interface OrderDetailListenerRegistry {
    void addShippingListener(OrderEventListener.ShippingListener listener);
    void addPaymentListener(OrderEventListener.PaymentListener listener);
    void addReturnListener(OrderEventListener.ReturnListener listener);
    void addCancelListener(OrderEventListener.CancelListener listener);
    void addItemListener(OrderEventListener.ItemListener listener);
    void addTrackingListener(OrderEventListener.TrackingListener listener);
    void addInvoiceListener(OrderEventListener.InvoiceListener listener);
    void addDeliveryListener(OrderEventListener.DeliveryListener listener);
    void addAddressListener(OrderEventListener.AddressListener listener);
    void addNoteListener(OrderEventListener.NoteListener listener);
    void addRefundListener(OrderEventListener.RefundListener listener);
}
