/*
 * Gson-mapped customer profile that maps about twenty JSON fields, though only customer id, email,
 * first and last name and customer number have getters. The constructor sets only customer id and
 * email, so a profile built locally has every other field null, and one built by Gson holds
 * whatever the JSON carried.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcapiProfile {

    @SerializedName("commerce_id")
    private String commerceId;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("_v")
    private String v;
    @SerializedName("creation_date")
    private String creationDate;
    /**
     * Filled from JSON "customer_no", so userId is the customer number and is separate from
     * customerId.
     */
    @SerializedName("customer_no")
    private String userId;
    @SerializedName("previous_visit_time")
    private String previousVisitTime;
    @SerializedName("_resource_state")
    private String resourceState;
    @SerializedName("email")
    private String email;
    @SerializedName("last_visit_time")
    private String lastVisitTime;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * Stays null, not an empty list, when the JSON has no "c_memberGroups".
     */
    @SerializedName("c_memberGroups")
    private List<String> cMemberGroups = null;
    @SerializedName("login")
    private String login;
    @SerializedName("_type")
    private String type;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("enabled")
    private Boolean enabled;
    @SerializedName("auth_type")
    private String authType;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("previous_login_time")
    private String previousLoginTime;
    @SerializedName("last_modified")
    private String lastModified;
    @SerializedName("last_login_time")
    private String lastLoginTime;

    /**
     * Every field other than these two stays at its default, so getFirstName, getLastName and
     * getUserId return null on an instance built here.
     */
    public OcapiProfile(String customerId, String email) {
        this.customerId = customerId;
        this.email = email;
    }

    public String getCustomerId() {
        return this.customerId;
    }
    public String getEmail() {
        return this.email;
    }
    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }
    public String getUserId() {
        return userId;
    }
}
