/*
 * One group of category filter options with an id, a name and its options, built by Jackson
 * through the nested Builder from the JSON keys id, name and options.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * POJO for a group of category filter options
 */
@JsonDeserialize(builder = CategoryFiltersGroup.Builder.class)
public final class CategoryFiltersGroup implements Serializable {

    private static final long serialVersionUID = 1L;
	private String groupId;
	private String groupName;
	/**
	 * The constructor always replaces this initial empty list with the builder's list, so
	 * getOptions returns null when the JSON had no options key.
	 */
	private List<CategoryFiltersOption> options = Lists.newArrayList();

	private CategoryFiltersGroup(Builder builder) {
		this.groupId = builder.groupId;
		this.groupName = builder.groupName;
		this.options = builder.options;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public List<CategoryFiltersOption> getOptions() { return options; }

	@JsonPOJOBuilder(withPrefix = "")
	public static final class Builder {

		private String groupId;
		private String groupName;
		private List<CategoryFiltersOption> options;

		public Builder() {
		}

		@JsonProperty("id")
		public Builder groupId(String groupId) {
			this.groupId = groupId;
			return this;
		}

		@JsonProperty("name")
		public Builder groupName(String groupName) {
			this.groupName = groupName;
			return this;
		}

		@JsonProperty("options")
		public Builder options(List<CategoryFiltersOption> options) {
			this.options = options;
			return this;
		}

		public CategoryFiltersGroup build() {
			return new CategoryFiltersGroup(this);
		}
	}
}
