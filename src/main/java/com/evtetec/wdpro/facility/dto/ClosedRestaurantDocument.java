/*
 * Binds, through Jackson fields, a map from restaurant id to the date strings on which that
 * restaurant is closed. On request it turns one restaurant's strings into ClosedRestaurantEntry
 * objects using the service date formatter from the given Time.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.ClosedRestaurantEntry;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Document containing a map of restaurants to date arrays.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClosedRestaurantDocument {

    private Map<String, List<String>> restaurants;

    public List<ClosedRestaurantEntry> getClosedRestaurantEntriesForRestaurant(final Time time, final String id) {
        List<ClosedRestaurantEntry> closedRestaurantEntries = Lists.newArrayList();
        // An id that is not in the map gives an empty list. The map itself must be non-null, or
        // this throws.
        List<String> dateEntries = restaurants.get(id);
        if (dateEntries != null) {
            for (String dateString : dateEntries) {
                try {
                    // A string that fails to parse is logged and skipped, so the rest of the list
                    // still gets converted. Example: three strings with one bad gives two entries.
                    Date date = time.getServiceDateFormatter().parse(dateString);
                    ClosedRestaurantEntry closedRestaurantEntry = new ClosedRestaurantEntry(date, id);
                    closedRestaurantEntries.add(closedRestaurantEntry);
                } catch (ParseException exception) {
                    DLog.e(exception, "Unable to parse the document date");
                }
            }
        }
        return closedRestaurantEntries;
    }
}
