/*
 * Holds a response that Jackson binds field by field, ignoring unknown properties. getBlockoutInfo
 * picks the date strings listed under one blockout type and parses each with the service date
 * formatter from the given Time. It wraps the resulting Blockout objects together with the annual
 * pass list and the type. Dates that cannot be parsed are logged and dropped, so they never fail
 * the whole call.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facility.model.BlockoutDisneyPass;
import com.evtetec.wdpro.facility.model.BlockoutInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Response containing blockout dates.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockoutDateDocument {

    /**
     * Maps a blockout type key to that type's dates, written as strings in the service date
     * format.
     */
    private Map<String, List<String>> blockoutDates;
    private List<BlockoutDisneyPass> disneyAnnualPasses;

    public BlockoutInfo getBlockoutInfo(final Time time, final String type) {
        return new BlockoutInfo(getBlockoutsForType(time, type), disneyAnnualPasses, type);
    }

    private List<Blockout> getBlockoutsForType(final Time time, final String type) {
        // A type with no entry gives an empty list and so no blockouts; the map itself must have
        // been bound to a non-null value.
        final List<String> listOfBlockoutDateKeyValues = blockoutDates.get(type) == null ? Lists.<String>newArrayList() : blockoutDates.get(type);

        List<Blockout> blockoutsForType = Lists.newArrayList();

        final List<Blockout> blockoutsList = FluentIterable.from(listOfBlockoutDateKeyValues).transform(new Function<String, Blockout>() {
            @Override
            public Blockout apply(final String elementOfListOfBlockoutDates) {
                try {
                    // Example: ["d1", "bad", "d2"] where only "bad" fails to parse gives two
                    // Blockouts, because the null returned for "bad" is filtered out.
                    Date blockoutDate = time.getServiceDateFormatter().parse(elementOfListOfBlockoutDates);
                    return new Blockout(blockoutDate, type);
                } catch (ParseException exception) {
                    DLog.e(exception, "Unable to parse the document date");
                }
                return null;
            }
        }).filter(Predicates.notNull()).copyInto(blockoutsForType);

        // copyInto returns the same list it filled, so this is blockoutsForType, a new mutable
        // list.
        return blockoutsList;
    }

}
