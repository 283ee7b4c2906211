/*
 * Describes a facility category: its id, a URL-friendly id, three lists of facility ids, and the
 * facility data types it covers. Jackson builds it through the nested Builder, which converts the
 * entityTypes JSON array of strings to Facility.FacilityDataType values before the Category is
 * made. There are no setters, so the fields are fixed once build runs.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@JsonDeserialize(builder = Category.Builder.class)
public class Category implements Serializable {

	private String id;
	private List<String> listFacilities;
	private List<String> mapFacilities;
	private List<String> commonFacilities;
	private List<Facility.FacilityDataType> entityTypes;
	private String urlFriendlyId;

	/**
	 * The lists are stored by reference from the builder, not copied.
	 */
	private Category(Builder builder) {
		this.id = builder.id;
		this.listFacilities = builder.listFacilities;
		this.mapFacilities = builder.mapFacilities;
		this.commonFacilities = builder.commonFacilities;
		this.entityTypes = builder.entityTypes;
		this.urlFriendlyId = builder.urlFriendlyId;
	}

	public List<String> getCommonFacilities() {
		return commonFacilities;
	}

	@Nullable
	public List<Facility.FacilityDataType> getEntityTypes() {
		return entityTypes;
	}

	public String getId() {
		return id;
	}

	public List<String> getListFacilities() {
		return listFacilities;
	}

	public List<String> getMapFacilities() {
		return mapFacilities;
	}

	public String getUrlFriendlyId() {
		return urlFriendlyId;
	}

	/**
	 * An empty prefix makes Jackson match each JSON property to the builder method of the same
	 * name, such as id or mapFacilities.
	 */
	@JsonPOJOBuilder(withPrefix = "")
	public static final class Builder {
		private String id;
		private List<String> listFacilities;
		private List<String> mapFacilities;
		private List<String> commonFacilities;
		private List<Facility.FacilityDataType> entityTypes;
		private String urlFriendlyId;

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder listFacilities(List<String> listFacilities) {
			this.listFacilities = listFacilities;
			return this;
		}

		public Builder mapFacilities(List<String> mapFacilities) {
			this.mapFacilities = mapFacilities;
			return this;
		}

		public Builder commonFacilities(List<String> commonFacilities) {
			this.commonFacilities = commonFacilities;
			return this;
		}

		@JsonProperty("entityTypes")
		public Builder entityTypes(List<String> entityTypes) {
			if (entityTypes != null) {
				this.entityTypes = FluentIterable.from(entityTypes)
						.filter(Predicates.notNull())
						.transform(new Function<String, Facility.FacilityDataType>() {
							@Override
							public Facility.FacilityDataType apply(String featureType) {
								return Facility.FacilityDataType.findByType(featureType);
							}
						}).toList();
			}
			return this;
		}

		public Builder urlFriendlyId(String urlFriendlyId) {
			this.urlFriendlyId = urlFriendlyId;
			return this;
		}

		public Category build() {
			return new Category(this);
		}
	}
}
