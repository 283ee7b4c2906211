package com.evtetec.wdpro.httpclient.authentication.model;

import java.io.Serializable;

/**
 * Data of the sign-in service; no call of the app reads a member of it.
 */
public class AccessTokenStatus implements Serializable {
}
