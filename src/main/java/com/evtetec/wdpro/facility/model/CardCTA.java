/*
 * Immutable call-to-action for a card: optional JSON content, a deeplink, an id, display text and
 * an analytics link id.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

import javax.annotation.Nullable;

public class CardCTA implements Serializable {
	private final JsonNode content;
	private final String deeplink;
	private final String id;
	private final String text;
	private final String analyticsLinkId;

	/**
	 * Every constructor must assign all five final fields, so this one sets each of them to null;
	 * this means deeplink and id can be null as well.
	 */
	public CardCTA() {
		content = null;
		deeplink = null;
		id = null;
		text = null;
		analyticsLinkId = null;
	}

	/**
	 * Same as the five-argument form, with analyticsLinkId left null.
	 */
	public CardCTA(final JsonNode content, final String deeplink, final String id, final String text) {
		this.content = content;
		this.deeplink = deeplink;
		this.id = id;
		this.text = text;
		analyticsLinkId = null;
	}

	public CardCTA(final JsonNode content, final String deeplink, final String id, final String text, final String analyticsLinkId) {
		this.content = content;
		this.deeplink = deeplink;
		this.id = id;
		this.text = text;
		this.analyticsLinkId = analyticsLinkId;
	}

	@Nullable
	public String getAnalyticsLinkId() {
		return analyticsLinkId;
	}

	@Nullable
	public JsonNode getContent() {
		return content;
	}

	public String getDeeplink() {
		return deeplink;
	}

	public String getId() {
		return id;
	}

	@Nullable
	public String getText() {
		return text;
	}
}
