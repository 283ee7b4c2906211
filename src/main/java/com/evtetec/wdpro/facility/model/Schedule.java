/*
 * Immutable schedule entry for a facility, holding a type, start and end instants in epoch
 * milliseconds, start and end time strings, ids and a Date. Builder is the only way to create one
 * and is also Jackson's deserializer. Values are collected on the builder, build() fills in a
 * missing date, and the private constructor copies the fields across. Equality and hashing cover
 * all eight fields.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Represents a facility schedule.
 */
@JsonDeserialize(builder = Schedule.Builder.class)
public final class Schedule implements Serializable {

	private static final long serialVersionUID = -5432438837736927084L;

	public enum ScheduleType {
		OPERATING("Operating"), GENIE_PLUS("GeniePlus Hours"),
		SPECIAL_TICKETING_EVENT("Special Ticketed Event"), EXTRA_MAGIC_HOURS("Extra Magic Hours"),
		EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING("Extra Magic Hour and Magic Morning"), ALL_DAY_EVENT("24-hour Event"),
		REFURBISHMENT("Refurbishment"), CLOSED("Closed"), CLOSED_FOR_PRIVATE_EVENT("Private Event"),
		NON_EVENT_DAY("Non Event Day"), PERFORMANCE_TIME("Performance Time"), NO_PERFORMANCE("No Performance"),
		PARK_HOPPING("Park Hopping"), EVENING_ENTRY("Extended Evening"), EARLY_ENTRY("Early Entry"),
		COMING_SOON("Coming Soon"), RENEWAL("Renewal"), UNKNOWN("Unknown");

		private String type;

		private ScheduleType(String type) {
			this.type = type;
		}

		/**
		 * Matches the label exactly and in declaration order. Any other label, including null or
		 * one in a different case, gives UNKNOWN, so "Closed" maps to CLOSED but "closed" maps to
		 * UNKNOWN.
		 */
		public static ScheduleType findByType(final String type) {
			for (ScheduleType scheduleType : values()) {
				if (scheduleType.getType().equals(type)) {
					return scheduleType;
				}
			}
			return UNKNOWN;
		}

		public String getType() {
			return type;
		}
	}

	private final int id;
	private final ScheduleType type;
	private final String endTime;
	private final String startTime;
	private final String facilityId;
	/**
	 * Epoch milliseconds. JSON "startTime" and "endTime" values reach these fields through the
	 * Builder's Date overloads, not through the string time fields.
	 */
	private final long startDate;
	private final long endDate;
	private final Date date;

	private Schedule(Builder builder) {
		id = builder.id;
		type = builder.type;
		endTime = builder.endTime;
		startTime = builder.startTime;
		facilityId = builder.facilityId;
		startDate = builder.startDate;
		endDate = builder.endDate;
		date = builder.dateCopy;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Schedule other = (Schedule) obj;

		// Objects.equals treats two nulls as equal. hashCode uses the same eight fields, so equal
		// schedules always produce equal hashes.
		return id == other.id //
				&& endDate == other.endDate //
				&& startDate == other.startDate //
				&& Objects.equals(type, other.type) //
				&& Objects.equals(facilityId, other.facilityId) //
				&& Objects.equals(date, other.date) //
				&& Objects.equals(startTime, other.startTime) //
				&& Objects.equals(endTime, other.endTime);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, endDate, startDate, type, facilityId, date, startTime, endTime);
	}

	public Date getDate() {
		return date;
	}

	public long getEndDate() {
		return endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFacilityId() {
		return facilityId;
	}

	public int getId() {
		return id;
	}

	public long getStartDate() {
		return startDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public ScheduleType getType() {
		return type;
	}

	@JsonPOJOBuilder(withPrefix = "")
	public static final class Builder {

		private String endTime;
		private String startTime;
		private String facilityId;

		private int id;
		private ScheduleType type;
		private Date dateCopy;
		private long endDate;
		private long startDate;

		public Builder() {
		}

		/**
		 * Starts from an existing schedule so a modified one can be built from it; the new
		 * schedule takes the same Date reference.
		 */
		public Builder(Schedule copy) {
			id = copy.id;
			type = copy.type;
			endDate = copy.endDate;
			startDate = copy.startDate;
			facilityId = copy.facilityId;
			dateCopy = copy.date;
		}

		/**
		 * Without an explicit date, the date defaults to startDate, so startDate 0 with no date
		 * yields the epoch instant.
		 */
		public Schedule build() {
			if (dateCopy == null) {
				dateCopy = new Date(startDate);
			}
			return new Schedule(this);
		}

		/**
		 * Stores a new Date with the same millisecond value, so later changes to the caller's Date
		 * do not reach the builder.
		 */
		public Builder date(final Date date) {
			dateCopy = new Date(date.getTime());
			return this;
		}

		public Builder endDate(final long endDate) {
			this.endDate = endDate;
			return this;
		}

		/**
		 * Receives JSON "endTime" as a Date and keeps only its milliseconds; startDate(Date) does
		 * the same for "startTime".
		 */
		@JsonProperty("endTime")
		public Builder endDate(final Date dateTime) {
			return this.endDate(dateTime.getTime());
		}

		public Builder endTime(final String endTime) {
			this.endTime = endTime;
			return this;
		}

		public Builder facilityId(final String facilityId) {
			this.facilityId = facilityId;
			return this;
		}

		public Builder id(final int id) {
			this.id = id;
			return this;
		}

		public Builder startDate(final long startDate) {
			this.startDate = startDate;
			return this;
		}

		@JsonProperty("startTime")
		public Builder startDate(final Date dateTime) {
			return this.startDate(dateTime.getTime());
		}

		public Builder startTime(final String startTime) {
			this.startTime = startTime;
			return this;
		}

		/**
		 * Looks up the JSON "scheduleType" label, so an unknown label yields UNKNOWN instead of
		 * failing deserialization.
		 */
		@JsonProperty("scheduleType")
		public Builder type(final String type) {
			this.type = ScheduleType.findByType(type);
			return this;
		}

		public Builder type(ScheduleType type) {
			this.type = type;
			return this;
		}

		/**
		 * Package-level readers of builder state, usable without calling build().
		 */
		static Date dateCopyOf(Builder instance) {
			return instance.dateCopy;
		}

		static long endDateOf(Builder instance) {
			return instance.endDate;
		}

		static String endTimeOf(Builder instance) {
			return instance.endTime;
		}

		static String facilityIdOf(Builder instance) {
			return instance.facilityId;
		}

		static int idOf(Builder instance) {
			return instance.id;
		}

		static long startDateOf(Builder instance) {
			return instance.startDate;
		}

		static String startTimeOf(Builder instance) {
			return instance.startTime;
		}

		static ScheduleType typeOf(Builder instance) {
			return instance.type;
		}

	}

	static Date dateOf(Schedule instance) {
		return instance.date;
	}

	static long endDateOf(Schedule instance) {
		return instance.endDate;
	}

	static String facilityIdOf(Schedule instance) {
		return instance.facilityId;
	}

	static int idOf(Schedule instance) {
		return instance.id;
	}

	static long startDateOf(Schedule instance) {
		return instance.startDate;
	}

	static ScheduleType typeOf(Schedule instance) {
		return instance.type;
	}

}
