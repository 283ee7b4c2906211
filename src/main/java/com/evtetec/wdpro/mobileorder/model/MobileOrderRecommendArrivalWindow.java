/*
 * Serializable holder of two int settings; with no constructor or setters, both read 0 unless
 * deserialization fills them.
 */
package com.evtetec.wdpro.mobileorder.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class MobileOrderRecommendArrivalWindow implements Serializable {

    private int holdOfferTtlInSeconds;
    private int mainScreenFooterDelay;

    @Nullable
    public int getHoldOfferTtlInSeconds() {
        return holdOfferTtlInSeconds;
    }

    @Nullable
    public int getMainScreenFooterDelay() {
        return mainScreenFooterDelay;
    }
}
