package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

/**
 * The service's answer to removing a card from the wallet.
 */
public class RemoveEntryResponse implements Serializable {

    private boolean removed;

    public RemoveEntryResponse() {
    }

    public RemoveEntryResponse(boolean removed) {
        this.removed = removed;
    }

    public boolean getRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

}
