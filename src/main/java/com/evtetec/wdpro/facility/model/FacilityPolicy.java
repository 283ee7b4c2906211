/*
 * Holds one facility policy (id, name, text, type, group and optional descriptions) that Jackson
 * deserializes through the nested Builder. The JSON group string is mapped to a
 * FacilityPolicyGroup constant by its display label, falling back to UNKNOWN. The static filters
 * use that constant to split a list into guest or discount policies. Text and type come from the
 * first description when any exist, otherwise from the policy's own fields.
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

@JsonDeserialize(builder = FacilityPolicy.Builder.class)
public final class FacilityPolicy implements Serializable {

    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
        private String id;
        private String name;
        private String text;
        private String type;
        private FacilityPolicyGroup group;
        private List<FacilityPolicyDescription> descriptions;

        public Builder() {
        }

        /**
         * Copies each field; the descriptions list is shared by reference with the source policy,
         * so changes to that list show in both.
         */
        public Builder(FacilityPolicy policy) {
            this.name = policy.name;
            this.id = policy.id;
            this.group = policy.group;
            this.type = policy.type;
            this.text = policy.text;
            this.descriptions = policy.descriptions;
        }

        public FacilityPolicy build() {
            return new FacilityPolicy(this);
        }

        public Builder descriptions(List<FacilityPolicyDescription> descriptions) {
            this.descriptions = descriptions;
            return this;
        }

		public Builder group(FacilityPolicyGroup group) {
			this.group = group;
			return this;
		}

		/**
		 * Jackson uses this overload for the JSON group key. The label is matched exactly, so
		 * "Guest Policies" gives GUEST_POLICIES, while "guest policies", an unlisted label or null
		 * gives UNKNOWN.
		 */
		@JsonProperty("group")
		public Builder group(String group) {
			this.group = FacilityPolicyGroup.findByGroup(group);
			return this;
		}

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

    }

    private static final long serialVersionUID = 5179877096405751433L;

	public enum FacilityPolicyGroup {
		GUEST_POLICIES("Guest Policies"),
		DISCOUNT_POLICIES("Discount Policies"),
		UNKNOWN("Unknown");

		private String group;

		FacilityPolicyGroup(String group) {
			this.group = group;
		}

		/**
		 * Calls equals on each constant's label with the argument, so a null argument matches
		 * nothing and falls through to UNKNOWN instead of throwing.
		 */
		public static FacilityPolicyGroup findByGroup(String group) {
			for (FacilityPolicyGroup policyGroup : FacilityPolicyGroup.values()) {
				if (policyGroup.getGroup().equals(group)) {
					return policyGroup;
				}
			}
			return UNKNOWN;
		}

		public String getGroup() {
			return group;
		}
	}

    public static final class FacilityPolicyDescription implements Serializable {
        private static final long serialVersionUID = -2568065753356614942L;
        private String text;
        private String type;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

    }

	private FacilityPolicyGroup group;
	private String id;
    private String name;
	private String text;
    private String type;
    private List<FacilityPolicyDescription> descriptions;

	private FacilityPolicy(Builder builder) {
        this.name = builder.name;
		this.id = builder.id;
		this.group = builder.group;
        this.type = builder.type;
        this.text = builder.text;
        this.descriptions = builder.descriptions;
	}

	/**
	 * Enum constants are singletons, so == on the group matches exactly the policies built with
	 * that constant. A null list or category throws NullPointerException, null elements are
	 * skipped, and the result is an immutable copy in input order.
	 */
	private static List<FacilityPolicy> filterByCategory(List<FacilityPolicy> policyList, final FacilityPolicyGroup category) {
		Preconditions.checkNotNull(policyList);
		Preconditions.checkNotNull(category);
		Predicate<FacilityPolicy> categoryPredicate = new Predicate<FacilityPolicy>() {
			@Override
			public boolean apply(FacilityPolicy policy) {
				return policy != null && policy.getGroup() == category;
			}
		};
        return ImmutableList.copyOf(Collections2.filter(policyList, categoryPredicate));
	}

	public static List<FacilityPolicy> filterDiscountPolicies(List<FacilityPolicy> policyList) {
		return filterByCategory(policyList, FacilityPolicyGroup.DISCOUNT_POLICIES);
	}

	public static List<FacilityPolicy> filterGuestPolicies(List<FacilityPolicy> policyList) {
		return filterByCategory(policyList, FacilityPolicyGroup.GUEST_POLICIES);
	}

	public FacilityPolicyGroup getGroup() {
		return group;
	}

	public String getId() {
		return id;
	}

    public String getName() {
        return name;
    }

    public String getText() {
        // When descriptions has entries, the first one's text wins even if the policy's own text
        // is set: a policy with text "A" and descriptions [{text "B"}] returns "B", and with an
        // empty or null list it returns "A".
        return descriptions != null && !descriptions.isEmpty() ? descriptions.get(0).getText() : text;
    }

    public String getType() {
        // Uses the same condition as getText, so text and type always come from the same source.
        return descriptions != null && !descriptions.isEmpty() ? descriptions.get(0).getType() : type;
    }
}
