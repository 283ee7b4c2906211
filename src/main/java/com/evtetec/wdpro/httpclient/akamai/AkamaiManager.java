package com.evtetec.wdpro.httpclient.akamai;

/**
 * Supplies the bot-manager headers sent with each request.
 */
public interface AkamaiManager {
    String getTrafficProtectionHeaderData();

    void initialize();

    String getUserAgentHeaderData();
}
