/*
 * Records that one restaurant, known by id, is closed on one date; both values are fixed by the
 * constructor.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A day on which a restaurant is closed.
 */
public class ClosedRestaurantEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Kept with whatever time part it was given; nothing here rounds it to the start of the day.
     */
    private Date date;
    private String restaurantId;

    public ClosedRestaurantEntry(Date date, String restaurantId) {
        this.date = date;
        this.restaurantId = restaurantId;
    }

    public Date getDate() {
        return date;
    }

    public String getRestaurantId() {
        return restaurantId;
    }
}
