package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.SAYTItem;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the search-as-you-type service.
 */
public class SaytDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<SAYTItem> results;

    public List<SAYTItem> getResults() {
        return results;
    }
}
