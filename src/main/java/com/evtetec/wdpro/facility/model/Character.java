/*
 * Immutable value object for a character, holding display text, image and avatar references, and a
 * list of appearances. Jackson builds it through the nested Builder: JSON properties map to the
 * builder methods of the same name, and build() passes the builder to the private constructor,
 * which copies each field across. Builder.character(...) loads every field from an existing
 * instance, so a modified copy can be made by overriding only some fields before build(). Equality
 * and hash code depend only on characterId.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@JsonDeserialize(builder = Character.Builder.class)
public final class Character implements Serializable {
  /**
   * Fixed serial id; changing it makes instances serialized under the old id fail to deserialize.
   */
  private static final long serialVersionUID = 5746126485395382319L;

  private final String bannerUrl;
  private final String thumbnailUrl;
  private final String characterId;
  private final String description;
  private final String recoveryBannerUrl;
  private final String recoveryThumbnailUrl;
  private final String name;
  private final String icon;
  private final String avatarSmall;
  private final String avatarLarge;

  /**
   * Never null after construction: it holds either an immutable copy of the builder's list or an
   * empty list.
   */
  private List<Appearance> appearances;

  private Character(final Builder builder) {
    bannerUrl = builder.bannerUrl;
    thumbnailUrl = builder.thumbnailUrl;
    characterId = builder.characterId;
    description = builder.description;
    recoveryBannerUrl = builder.recoveryBannerUrl;
    recoveryThumbnailUrl = builder.recoveryThumbnailUrl;
    name = builder.name;
    icon = builder.icon;
    avatarSmall = builder.avatarSmall;
    avatarLarge = builder.avatarLarge;
    // ImmutableList.copyOf takes a snapshot, so later changes to the list passed to
    // Builder.appearances do not reach this object. Guava rejects null elements here with a
    // NullPointerException.
    appearances = builder.appearances != null ? ImmutableList.copyOf(builder.appearances) : Collections.emptyList();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    // Exact class comparison rather than instanceof; since the class is final, only another
    // Character can be equal.
    if (obj == null || obj.getClass() != Character.class) {
      return false;
    }

    Character target = (Character) obj;
    // Two characters with the same id but different names or images are equal. characterId must be
    // set for equals and hashCode to work.
    return characterId.equals(target.characterId);
  }

  /**
   * The returned list is unmodifiable, whether it is the copied ImmutableList or the empty list.
   */
  public List<Appearance> getAppearances() {
    return appearances;
  }

  public String getAvatarLarge() {
    return avatarLarge;
  }

  public String getAvatarSmall() {
    return avatarSmall;
  }

  public String getBannerUrl() {
    return bannerUrl;
  }

  public String getCharacterId() {
    return characterId;
  }

  public String getDescription() {
    return description;
  }

  public String getIcon() {
    return icon;
  }

  public String getName() {
    return name;
  }

  public String getRecoveryBannerUrl() {
    return recoveryBannerUrl;
  }

  public String getRecoveryThumbnailUrl() {
    return recoveryThumbnailUrl;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  /**
   * Uses the same single field as equals, so equal characters always hash alike.
   */
  @Override
  public int hashCode() {
    return characterId.hashCode();
  }

  /**
   * An empty prefix lets Jackson map a JSON property such as "name" straight to name(...). build()
   * is the default build method Jackson calls after all properties are set.
   */
  @JsonPOJOBuilder(withPrefix = "")
  public static class Builder {
    private String bannerUrl;
    private String thumbnailUrl;
    private String characterId;
    private String description;
    private String recoveryBannerUrl;
    private String recoveryThumbnailUrl;
    private String name;
    private String icon;
    private String avatarSmall;
    private String avatarLarge;

    private List<Appearance> appearances;

    public Builder appearances(final List<Appearance> appearances) {
      this.appearances = appearances;
      return this;
    }

    public Builder avatarLarge(final String avatarLarge) {
      this.avatarLarge = avatarLarge;
      return this;
    }

    public Builder avatarSmall(final String avatarSmall) {
      this.avatarSmall = avatarSmall;
      return this;
    }

    public Builder bannerUrl(final String bannerUrl) {
      this.bannerUrl = bannerUrl;
      return this;
    }

    /**
     * Each call creates a new Character, so one builder can produce several instances. The
     * constructor copies appearances, so the instances do not share the builder's list.
     */
    public Character build() {
      return new Character(this);
    }

    /**
     * Copies all eleven fields from an existing character. Later setter calls then override only
     * the fields that should differ; characterId carries over, so the result equals the source
     * unless the id is changed.
     */
    public Builder character(final Character character) {
      bannerUrl = character.getBannerUrl();
      thumbnailUrl = character.getThumbnailUrl();
      characterId = character.getCharacterId();
      description = character.getDescription();
      recoveryBannerUrl = character.getRecoveryBannerUrl();
      recoveryThumbnailUrl = character.getRecoveryThumbnailUrl();
      name = character.getName();
      icon = character.getIcon();
      avatarLarge = character.getAvatarLarge();
      avatarSmall = character.getAvatarSmall();
      appearances = character.getAppearances();
      return this;
    }

    public Builder characterId(final String characterId) {
      this.characterId = characterId;
      return this;
    }

    public Builder description(final String description) {
      this.description = description;
      return this;
    }

    public Builder icon(final String icon) {
      this.icon = icon;
      return this;
    }

    public Builder name(final String name) {
      this.name = name;
      return this;
    }

    public Builder recoveryBannerUrl(final String recoveryBannerUrl) {
      this.recoveryBannerUrl = recoveryBannerUrl;
      return this;
    }

    public Builder recoveryThumbnailUrl(final String recoveryThumbnailUrl) {
      this.recoveryThumbnailUrl = recoveryThumbnailUrl;
      return this;
    }

    public Builder thumbnailUrl(final String thumbnailUrl) {
      this.thumbnailUrl = thumbnailUrl;
      return this;
    }
  }
}
