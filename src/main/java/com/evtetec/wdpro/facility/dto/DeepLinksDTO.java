/*
 * Holds the optional app deep link and gives its URL, or null when there is no link or its href is
 * missing or empty.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.base.Strings;

public class DeepLinksDTO {

    private LinkDTO playAppDetail;

    public String getPlayAppDeepLinkUrl() {
        return playAppDetail != null ? playAppDetail.getUrl() : null;
    }

    private class LinkDTO {
        private String href;

        public String getUrl() {
            // An empty href is turned into null, so callers only need a null check.
            return Strings.isNullOrEmpty(href) ? null : href;
        }
    }
}
