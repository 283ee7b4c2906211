package com.evtetec.wdpro.facility.model;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds the "entries" list. The filters build new collections and never change that list.
 */
public class AvatarEntries {

	@SerializedName("entries")
	private List<Avatar> avatars;

	public AvatarEntries(final List<Avatar> avatars) {
		Collections.emptyList();
		this.avatars = avatars;
	}

	private List<Avatar> filter(final Predicate<Avatar> predicate) {
		// Returns a fresh ArrayList that callers may modify. A null list gives an empty one.
		return avatars == null ? Lists.<Avatar>newArrayList(): Lists.newArrayList(Collections2.filter(avatars, predicate));
	}

	/**
	 * Retrieves List of Avatars whose media contains the given key
	 *
	 * @see Avatar.AvatarMedia
	 * @return List of non null avatars that do have media with the given key
	 */
	public List<Avatar> filterByAvatarMedia(final String avatarMediaToFilter) {
		return filter(new Predicate<Avatar>() {
			@Override
			public boolean apply(final Avatar avatar) {
				return avatar != null && avatar.getMedia() != null &&  avatar.getMedia().keySet().contains(avatarMediaToFilter);
			}
		});
	}

	/**
	 * Maps avatar id to avatar for each avatar whose media has the key. A later avatar with the
	 * same id replaces an earlier one. A null or empty list gives an empty map.
	 */
	public Map<String, Avatar> filterByAvatarMediaAsMap(final String mobileMapAvatarKey) {
		Map<String, Avatar> filteredAvatars = Maps.newHashMap();

		if(avatars != null && !avatars.isEmpty()) {
			for (Avatar avatar : avatars) {
				if (avatar != null && avatar.getMedia() != null) {
					for (Map.Entry<String, MobileThumbnailUrl> entry : avatar.getMedia().entrySet()) {
						if (entry.getKey().equals(mobileMapAvatarKey)) {
							filteredAvatars.put(avatar.getId(), avatar);
						}
					}
				}
			}
		}

		return filteredAvatars;
	}

	/**
	 * Retrieves List of Avatars which are not default: their id is not empty and not equal to
	 * Avatar.DEFAULT_AVATAR_ID or Avatar.DEFAULT_AVATAR_GRAY_ID
	 *
	 * @see Avatar#DEFAULT_AVATAR_ID
	 * @see Avatar#DEFAULT_AVATAR_GRAY_ID
	 * @return List of non null avatars that are not default
	 */
	public List<Avatar> filterDefaultEmptyAvatars() {
		return filter(new Predicate<Avatar>() {
			@Override
			public boolean apply(Avatar avatar) {
				return avatar != null && !avatar.isDefault();
			}
		});
	}

	public List<Avatar> getEntries() {
		return avatars;
	}
}
