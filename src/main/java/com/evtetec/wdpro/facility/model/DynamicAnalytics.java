/*
 * Deprecated analytics record of a state, an action and a data map. override merges two records
 * into a new one and leaves both inputs unchanged.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Dynamic Analytics object
 */
@Deprecated
public class DynamicAnalytics implements Serializable {

    private String action;
    private String state;
    private Map<String, String> data;

    public DynamicAnalytics() {
    }

    /**
     * Note the parameter order, state then action. The data map reference is stored as given.
     */
    public DynamicAnalytics(String state, String action, Map<String, String> data) {
        this.state= state;
        this.action = action;
        this.data = data;

    }

    @Nullable
    public String getAction() {
        return action;
    }

    @Nullable
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public String getState() {
        return state;
    }

    /**
     * The result takes other's state and action even when they are null. Data is merged as this
     * map first, then other's, so other wins on shared keys. Example: {a:1,b:2} overridden by
     * {b:3} gives {a:1,b:3}. The result always has a non-null map. other must be non-null.
     */
    public DynamicAnalytics override(final DynamicAnalytics other) {
        final Map<String, String> newData  = new HashMap<String,String>();
        if(this.data !=null) {
            newData.putAll(data);
        }
        if(other.getData() !=null) {
            newData.putAll(other.getData());
        }
        return new DynamicAnalytics(other.getState(),other.getAction(), newData);

    }

}
