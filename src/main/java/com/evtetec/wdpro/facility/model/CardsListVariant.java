package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

/**
 * The video cards of one variant (in park or off park) and whether it is shown.
 */
public class CardsListVariant implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Card> cards;
    private boolean visible;

    public CardsListVariant(List<Card> cards, boolean visible) {
        this.cards = cards;
        this.visible = visible;
    }

    public List<Card> getCards() {
        return cards;
    }

    public boolean getVisible() {
        return visible;
    }
}
