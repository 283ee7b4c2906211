/*
 * Copies an Address into a flat request body that Gson turns into JSON. Each field takes its key
 * from its annotation, so the JSON shape is set here rather than by the Address type.
 */
package com.evtetec.tdstoo.network.models.request.ocapirequests;

import com.evtetec.tdstoo.network.models.request.Address;
import com.google.gson.annotations.SerializedName;

public class OrderAddressRequest {
    /**
     * The key keeps its c_ prefix exactly as written, so renaming this annotation changes the JSON
     * the server receives.
     */
    @SerializedName("c_external_addressbook_id")
    private String externalAddressBookId;
    @SerializedName("country_code")
    private String country_code;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("state_code")
    private String state_code;
    @SerializedName("phone")
    private String phone;
    @SerializedName("postal_code")
    private String postal_code;

    /**
     * Reads each getter once, so later edits to the Address are not reflected, and a null address
     * throws NullPointerException. Getter and key names differ: getState fills state_code,
     * getZipCode fills postal_code, getCountry fills country_code.
     */
    public OrderAddressRequest(Address address){
        externalAddressBookId = address.getAddressId();
        country_code = address.getCountry();
        first_name = address.getFirstName();
        last_name = address.getLastName();
        address1 = address.getAddress1();
        address2 = address.getAddress2();
        city = address.getCity();
        state_code = address.getState();
        phone = address.getPhone();
        postal_code = address.getZipCode();
    }
}
