package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * Search suggestions document.
 */
public class SearchSuggestionData implements Serializable {
    private static final long serialVersionUID = 1L;
}
