/*
 * Immutable description of a card's media: a URL, its accessibility text and a type string, any of
 * which may be null.
 */
package com.evtetec.wdpro.facility.model;

import javax.annotation.Nullable;

public class CardMedia {
	private final String url;
	private final String accessibility;
	private final String type;

	/**
	 * Public key names for gif, image, lottie, icon and video entries. This class itself only
	 * stores the type string and never compares it with them.
	 */
	public static final String GIF_NAME = "gifName";
	public static final String GIF_URL = "gifUrl";
	public static final String IMAGE_NAME = "imageName";
	public static final String IMAGE_URL  = "imageUrl";
	public static final String LOTTIE_NAME = "lottieName";
	public static final String LOTTIE_URL = "lottieUrl";
	public static final String PEPTASIA_ICON = "peptasiaIcon";
	public static final String VIDEO_URL = "videoUrl";

	public CardMedia(@Nullable final String url, @Nullable final String accessibility, @Nullable final String type) {
		this.url = url;
		this.accessibility = accessibility;
		this.type = type;
	}

	@Nullable
	public String getAccessibility() {
		return accessibility;
	}

	@Nullable
	public String getType() {
		return type;
	}

	@Nullable
	public String getUrl() {
		return url;
	}
}
