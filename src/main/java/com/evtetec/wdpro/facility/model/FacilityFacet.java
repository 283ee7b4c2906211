/*
 * Immutable facet record that Jackson builds through the nested Builder rather than through a
 * constructor. The builder's setters map the JSON keys group, subGroup, id and name onto category,
 * subCategory, urlFriendlyId and value, while facetId keeps its own name. build passes the builder
 * to the private constructor, which copies each field once, so later builder changes never reach a
 * facet that is already built. Two static helpers pick facets out of a list by exact category or
 * facet id and return immutable snapshots.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

/**
 * POJO for facet information
 */
@JsonDeserialize(builder = FacilityFacet.Builder.class)
public final class FacilityFacet implements Serializable {

	public interface VirtualFacets {
		String PLAY_APP_DEEP_LINK_FACET = "playAppDeepLink";
		String PLAY_APP_DEEP_LINK_FACET_GROUP = "deepLink";
	}

	/**
	 * withPrefix "" lets Jackson call the bare-named setters such as category(...) instead of
	 * looking for withCategory(...).
	 */
	@JsonPOJOBuilder(withPrefix = "")
	public static final class Builder {
		private String facetId;
		private String category;
		private String value;
		private String urlFriendlyId;
		private String subCategory;

		public Builder() {
		}

		/**
		 * Copies every field of an existing facet, so a caller can change one field and build a
		 * new facet while the original stays untouched.
		 */
		public Builder(FacilityFacet facet) {
			this.category = facet.category;
			this.facetId = facet.facetId;
			this.urlFriendlyId = facet.urlFriendlyId;
			this.value = facet.value;
			this.subCategory = facet.subCategory;
		}

		public FacilityFacet build() {
			return new FacilityFacet(this);
		}

		@JsonProperty("group")
		public Builder category(String category) {
			this.category = category;
			return this;
		}

		public Builder facetId(String facetId) {
			this.facetId = facetId;
			return this;
		}

		@JsonProperty("subGroup")
		public Builder subCategory(String subCategory) {
			this.subCategory = subCategory;
			return this;
		}

		@JsonProperty("id")
		public Builder urlFriendlyId(String urlFriendlyId) {
			this.urlFriendlyId = urlFriendlyId;
			return this;
		}

		@JsonProperty("name")
		public Builder value(String value) {
			this.value = value;
			return this;
		}
	}

	/**
	 * Keeps facets whose category equals the argument exactly, case-sensitively, and skips null
	 * elements; a null list or category makes checkNotNull throw NullPointerException. For
	 * categories ["a", "b", "a"] and "a", the result holds the first and third facets in their
	 * original order.
	 */
	public static List<FacilityFacet> filterByCategory(List<FacilityFacet> facets, final String category) {
		Preconditions.checkNotNull(category);
		Preconditions.checkNotNull(facets);
		Predicate<FacilityFacet> categoryPredicate = new Predicate<FacilityFacet>() {
			@Override
			public boolean apply(FacilityFacet facet) {
				return facet != null && category.equals(facet.getCategory());
			}
		};
		// Collections2.filter only gives a live filtered view, so copyOf takes a snapshot that
		// later changes to the input list cannot alter; ImmutableList rejects null elements, which
		// the predicate has already removed.
		return ImmutableList.copyOf(Collections2.filter(facets, categoryPredicate));
	}

	/**
	 * Follows the same rules as filterByCategory but matches on facetId; if several facets share
	 * an id, all of them appear in the result.
	 */
	public static List<FacilityFacet> filterById(List<FacilityFacet> facets, final String facetId) {
		Preconditions.checkNotNull(facetId);
		Preconditions.checkNotNull(facets);
		Predicate<FacilityFacet> idPredicate = new Predicate<FacilityFacet>() {
			@Override
			public boolean apply(FacilityFacet facet) {
				return facet != null && facetId.equals(facet.getFacetId());
			}
		};
		return ImmutableList.copyOf(Collections2.filter(facets, idPredicate));
	}

	private static final long serialVersionUID = 4856168281679506123L;
	private final String category;
	private final String value;
	private final String facetId;
	private final String urlFriendlyId;
	private final String subCategory;

	private FacilityFacet(Builder builder) {
		value = builder.value;
		category = builder.category;
		facetId = builder.facetId;
		subCategory = builder.subCategory;
		urlFriendlyId = builder.urlFriendlyId;
	}

	public String getCategory() {
		return category;
	}

	public String getFacetId() {
		return facetId;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public String getUrlFriendlyId() {
		return urlFriendlyId;
	}

	public String getValue() {
		return value;
	}

}
