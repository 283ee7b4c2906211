package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.MealPeriod;

import java.util.Calendar;
import java.util.List;

/**
 * Finds facility meal period (breakfast, lunch) data
 */
public interface MealPeriodRepository {

    /**
     * @return all meal period facets mapped to id which have end times after
     *         today in database for today
     */
    public List<MealPeriod> findByFacilityId(String id);

    /**
     * @return all meal period facets mapped to id for the given date and time
     */
    public List<MealPeriod> findByFacilityIdAndDateTime(String id, Calendar dateTime);

    /**
     * @return all meal period facets mapped to id which have end times after the given calendar date begin time, limited
     * by being before the end of the day for the given calendar date
     */
    public List<MealPeriod> findByFacilityIdAndDate(String id, Calendar date);
}
