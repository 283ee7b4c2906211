/*
 * Callbacks fired with the AddressBookEntry that was added or removed.
 */
package com.evtetec.tdstoo.ui.adapters;

import app.checkout.AddressBookEntry;

public interface ItemActionListener {
    void onItemAdded(AddressBookEntry entry);
    void onItemRemoved(AddressBookEntry entry);
}
