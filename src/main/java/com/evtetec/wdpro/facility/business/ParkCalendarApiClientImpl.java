/*
 * Fetches a park's calendar with one GET to the service base URL, under a finder path followed by
 * the park id. An optional date, a mode that falls back to SIMPLE_DAY, and the environment's site
 * as region are added as query parameters. The JSON payload is then returned as a ParkCalendar.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.ParkCalendar;
import com.evtetec.wdpro.facility.model.ParkCalendarMode;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Response;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class ParkCalendarApiClientImpl implements ParkCalendarApiClient {

    private OAuthApiClient httpApiClient;
    private FacilityEnvironment environment;

    @Inject
    public ParkCalendarApiClientImpl(OAuthApiClient httpApiClient,
                                     FacilityEnvironment environment) {
        this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
        this.environment = Preconditions.checkNotNull(environment);
    }

    @VisibleForTesting
    private String convertDateToString(Date date) {
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, unshared.
        // The pattern gives year, month and day as digits joined by dashes, in the default time
        // zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateFormat.format(date);
    }

    @Override
    public ParkCalendar getCalendarForPark(String parkId, Date date, ParkCalendarMode mode) throws IOException {
        // A null park id throws NullPointerException before any request is built.
        Preconditions.checkNotNull(parkId);
        final HttpApiClient.RequestBuilder requestBuilder = httpApiClient
                .get(environment.getServiceBaseUrl(), ParkCalendar.class)
                .withPublicAuthentication().appendEncodedPath("mobile-service/public/finder/calendar")
                .appendEncodedPath(parkId);

        // Without a date, no date parameter is sent at all.
        if (date != null) {
            requestBuilder.withParam("date", convertDateToString(date));
        }

        if(mode != null) {
            requestBuilder.withParam("mode", mode.getValue());
        } else {
            requestBuilder.withParam("mode", ParkCalendarMode.SIMPLE_DAY.getValue());
        }

        requestBuilder.withParam("region", environment.getSite());

        requestBuilder.acceptsJson().setJsonContentType();

        Response<ParkCalendar> responseParkServiceHours = requestBuilder.execute();

        return responseParkServiceHours.getPayload();
    }
}
