package app.resources;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * App-wide constants: the state, province and military-city lists of the address forms, the error
 * keys the network interceptors look for, gender codes, delays and connection types.
 */
public final class AddressData2 {

    private AddressData2() {
    }

    /** Two seconds, in milliseconds. */
    public static final int TWO_THOUSAND = 2000;

    public enum ConnectionType {
        Wifi, PhoneCarrier, Unreachable
    }

    /** Codes sent for the personalization gender dropdown, in the order of its items (Male, Female). */
    public static final String[] genderCodes = {"M", "F"};

    /** Fault status codes whose status message may be shown to the user as it is. */
    public static final List<String> verifiedStatusCodes = Collections.emptyList();

    /** Token errors the login flow reports. */
    public static final List<String> loginErrors = Arrays.asList("LC_1", "LC_2");

    /** Customer/session errors after which the session is refreshed (or, for customer ones, logged out). */
    public static final List<String> sessionErrors = Arrays.asList("CustomerNotFoundException", "InvalidCustomerException");

    /** Error keys looked for in login responses. */
    public static final List<String> errorKeys = Arrays.asList("LC_1", "LC_2");

    public static final String[] US_STATE_NAMES = {
            "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut", "Delaware",
            "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho", "Illinois", "Indiana", "Iowa", "Kansas",
            "Kentucky", "Louisiana", "Maine", "Maryland", "Massachusetts", "Michigan", "Minnesota", "Mississippi",
            "Missouri", "Montana", "Nebraska", "Nevada", "New Hampshire", "New Jersey", "New Mexico", "New York",
            "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon", "Pennsylvania", "Rhode Island",
            "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah", "Vermont", "Virginia", "Washington",
            "West Virginia", "Wisconsin", "Wyoming"
    };

    public static final String[] US_STATE_CODES = {
            "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA", "KS", "KY",
            "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM", "NY", "NC", "ND", "OH",
            "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY"
    };

    public static final String[] US_MILITARY_STATE_NAMES = {
            "Armed Forces Americas", "Armed Forces Europe", "Armed Forces Pacific"
    };

    public static final String[] US_MILITARY_STATE_CODES = {"AA", "AE", "AP"};

    public static final String[] CA_PROVINCE_NAMES = {
            "Alberta", "British Columbia", "Manitoba", "New Brunswick", "Newfoundland and Labrador",
            "Northwest Territories", "Nova Scotia", "Nunavut", "Ontario", "Prince Edward Island", "Quebec",
            "Saskatchewan", "Yukon"
    };

    public static final String[] CA_PROVINCE_CODES = {
            "AB", "BC", "MB", "NB", "NL", "NT", "NS", "NU", "ON", "PE", "QC", "SK", "YT"
    };

    public static final String[] MILITARY_CITY_NAMES = {"APO", "FPO", "DPO"};

    public static final String[] MILITARY_CITY_CODES = {"APO", "FPO", "DPO"};
}
