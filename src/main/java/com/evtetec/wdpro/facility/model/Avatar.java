/*
 * Models a selectable avatar with an id, a name and a map of media entries whose URLs are looked
 * up by the AvatarMedia keys. Ordering, equality and hashing all go by name alone, while isDefault
 * goes by id.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Map;

public class Avatar implements Serializable, Comparable<Avatar> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each constant's key is the media-map key looked up by getImageAvatar or getImageOverlay.
	 * toString returns that key, which is why those methods pass toString().
	 */
	public enum AvatarMedia {
		AVATAR_MOBILE_SQUARE("avatarMobileSquare"), CHARACTER_TRANSPARENT("characterTransparent");

		private String key;

		private AvatarMedia(String key) {
			this.key = key;
		}

		public String getKey() {
			return this.key;
		}

		@Override
		public String toString() {
			return this.key;
		}
	}

	public static final String DEFAULT_AVATAR_ID = "15655408";
	public static final String DEFAULT_AVATAR_GRAY_ID = "16818308";

	private String id;
	private String name;
	private Map<String, MobileThumbnailUrl> media;

	public Avatar() {
	}

	public Avatar(final String id, final String name, Map<String, MobileThumbnailUrl> media) {
		this.id = id;
		this.name = name;
		this.media = media;
	}

	@Override
	public int compareTo(Avatar avatar) {
		// Sorts by name with null names placed after all others; two null names compare as equal.
		return ComparisonChain.start()
				.compare(name, avatar.name, Ordering.natural().nullsLast())
				.result();
	}

	/**
	 * Returns null when the media map is null or has no entry for the key, so callers get null
	 * rather than an exception.
	 */
	private String getMediaUrlForKey(String key) {
		Map<String, MobileThumbnailUrl> media = getMedia();
		if (media != null) {
			MobileThumbnailUrl mobileThumbnailUrl = media.get(key);
			if (mobileThumbnailUrl != null) {
				return mobileThumbnailUrl.getUrl();
			}
		}

		return null;
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof Avatar) && name != null && name.equals(((Avatar) other).name);
	}

	public String getId() {
		return id;
	}

	public String getImageAvatar() {
		return getMediaUrlForKey(AvatarMedia.AVATAR_MOBILE_SQUARE.toString());
	}

	public String getImageOverlay() {
		return getMediaUrlForKey(AvatarMedia.CHARACTER_TRANSPARENT.toString());
	}

	public Map<String, MobileThumbnailUrl> getMedia() {
		return media;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		// Falls back to the identity hash when name is null, consistent with equals, which needs a
		// non-null name to match.
		int result = name != null ? name.hashCode() : super.hashCode();
		return result;
	}

	/**
	 * A null or empty id counts as default, as does either of the two DEFAULT_ ids.
	 */
	public boolean isDefault() {
		return Strings.isNullOrEmpty(id) || DEFAULT_AVATAR_ID.equals(id) || DEFAULT_AVATAR_GRAY_ID.equals(id);
	}
}
