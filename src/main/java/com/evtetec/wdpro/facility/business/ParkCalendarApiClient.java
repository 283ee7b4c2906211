package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.ParkCalendar;
import com.evtetec.wdpro.facility.model.ParkCalendarMode;

import java.io.IOException;
import java.util.Date;

/**
 * Reads a park's calendar (hours and events) for a day from the finder calendar service.
 */
public interface ParkCalendarApiClient {

    ParkCalendar getCalendarForPark(String parkId, Date date, ParkCalendarMode mode) throws IOException;
}
