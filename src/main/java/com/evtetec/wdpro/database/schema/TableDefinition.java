/*
 * Defines the local SQLite schema as Java objects. The single DefaultDatabase instance registers
 * fifteen table objects. Each table declares its columns, extra constraint text and indexes
 * through helpers it inherits from Table. After all tables are built, the database constructor
 * collects every table's index statements. Several tables also return fixed or assembled SQL for
 * deleting or updating rows by facility id, and Tables exposes the same instances as static
 * constants.
 */
package com.evtetec.wdpro.database.schema;

import java.util.List;

@SuppressWarnings("javadocs")
public final class TableDefinition {

	/**
	 * Each DATA_TYPE constant is the SQL text placed after a column name. Some of them also carry
	 * constraints such as NOT NULL or UNIQUE, so one string sets both the column's type and its
	 * rules.
	 */
	private static final String DATA_TYPE_VARCHAR = "VARCHAR";
	private static final String DATA_TYPE_DOUBLE = "DOUBLE";
	private static final String DATA_TYPE_INTEGER = "INTEGER";
	private static final String DATA_TYPE_TEXT = "TEXT";
	private static final String DATA_TYPE_TEXT_NOT_NULL_UNIQUE = "TEXT NOT NULL UNIQUE";
	private static final String DATA_TYPE_REAL = "REAL";
	private static final String DATA_TYPE_TEXT_NOT_NULL = "TEXT NOT NULL";
	private static final String DATA_TYPE_VARCHAR_UNIQUE = "VARCHAR UNIQUE";

	private static final int DATABASE_VERSION = 170;

    /**
     * Built while TableDefinition itself is being initialized, so every table object is created
     * exactly once here. The fields of Tables and any caller reading DATABASE share those same
     * objects.
     */
    public static final DefaultDatabase DATABASE = new DefaultDatabase();

	private TableDefinition() {
	}

    public static final class DefaultDatabase extends Database {

        /**
         * addTable returns a value of the table's own subclass, so each field keeps access to that
         * subclass's columns and SQL helpers instead of a plain Table.
         */
        public final FacilityTable FACILITIES = addTable(new FacilityTable());
        public final LocationsTable LOCATIONS = addTable(new LocationsTable());
        public final FacilityFacetTable FACILITY_FACETS = addTable(new FacilityFacetTable());
        public final ScheduleTable SCHEDULES = addTable(new ScheduleTable());
        /**
         * Uses the one-argument ScheduleTable constructor, so TempSchedules gets exactly the
         * columns, foreign key and indexes of Schedules under another table name.
         */
        public final ScheduleTable TEMP_SCHEDULES = addTable(new ScheduleTable("TempSchedules"));
        public final AppearanceTable APPEARANCES = addTable(new AppearanceTable());
        public final CharacterTable CHARACTERS = addTable(new CharacterTable());
        public final AddressTable ADDRESSES = addTable(new AddressTable());
        public final FacilityViewAreaTable FACILITY_VIEW_AREAS = addTable(new FacilityViewAreaTable());
        public final FacilityBuildingsLocationTable FACILITY_BUILDING_LOCATION = addTable(new FacilityBuildingsLocationTable());
        public final AvatarTable AVATARS = addTable(new AvatarTable());
        public final MealPeriodsTable MEAL_PERIODS = addTable(new MealPeriodsTable());
        public final ProductsTable PRODUCTS = addTable(new ProductsTable());
        public final FacetGroupsTable FACET_GROUPS= addTable(new FacetGroupsTable());
		public final FacilityPoliciesTable FACILITY_POLICIES = addTable(new FacilityPoliciesTable());
		
        /**
         * Java runs the field initializers above after super(DATABASE_VERSION) returns and before
         * the loop below. Every addTable call has therefore happened by the time getTables() is
         * read.
         */
        public DefaultDatabase() {
            super(DATABASE_VERSION);
            for (final Table table : getTables()) {
                addIndexes(table.getCreateIndexesStatement());
            }
        }
    }

    private static final String QUERY_PARAMETER = "=?";

    public static final class FacilityTable extends Table {

		/**
		 * In SQLite, the ON CONFLICT REPLACE clause means that inserting a facility whose id
		 * already exists removes the old row and stores the new one, instead of failing. The
		 * UNIQUE constraint also makes id usable as the parent key that the child tables' FOREIGN
		 * KEY clauses reference.
		 */
		public final Column COLUMN_FACILITY_ID = addColumn("id", DATA_TYPE_TEXT_NOT_NULL_UNIQUE+" ON CONFLICT REPLACE");
		public final Column COLUMN_NAME = addColumn("name", DATA_TYPE_TEXT_NOT_NULL);
		public final Column COLUMN_SHORT_NAME = addColumn("short_name", DATA_TYPE_TEXT);
		public final Column COLUMN_TYPE = addColumn("type", DATA_TYPE_TEXT_NOT_NULL);
		public final Column COLUMN_URL = addColumn("url", DATA_TYPE_TEXT);
		public final Column COLUMN_SMALL_THUMB = addColumn("small_thumb_url", DATA_TYPE_TEXT);
		public final Column COLUMN_DETAIL_IMAGE = addColumn("detail_image_url", DATA_TYPE_TEXT);
		public final Column COLUMN_DASHBOARD_SQUARE_ANIMATION_URL = addColumn("dashboard_square_animation_url", DATA_TYPE_TEXT);
		public final Column COLUMN_DASHBOARD_HERO_ANIMATION_URL = addColumn("dashboard_hero_animation_url", DATA_TYPE_TEXT);
		public final Column COLUMN_DETAIL_HERO_ANIMATION_URL = addColumn("detail_hero_animation_url", DATA_TYPE_TEXT);
		public final Column COLUMN_DIGITAL_REDEMPTION_IMAGE = addColumn("digital_redemption_url", DATA_TYPE_TEXT);
		public final Column COLUMN_DESCRIPTION = addColumn("description", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_DESTINATION_ID = addColumn("ancestor_destination_id", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_LAND = addColumn("ancestor_land", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_ENTERTAINMENT_VENUE = addColumn("ancestor_entertainment_venue", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_THEME_PARK = addColumn("ancestor_theme_park", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_WATER_PARK = addColumn("ancestor_water_park", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_RESORT = addColumn("ancestor_resort", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_RESORT_AREA = addColumn("ancestor_resort_area", DATA_TYPE_TEXT);
		public final Column COLUMN_ANCESTOR_DESTINATION = addColumn("ancestor_destination", DATA_TYPE_TEXT);
		public final Column COLUMN_ALTERNATE_IDENTIFIER = addColumn("alternate_identifier", DATA_TYPE_TEXT);
		public final Column COLUMN_SUB_TYPE = addColumn("sub_type", DATA_TYPE_TEXT);
		public final Column COLUMN_PRICE_RANGE = addColumn("price_range", DATA_TYPE_TEXT);
		public final Column COLUMN_RESORT_GROUPING = addColumn("resort_grouping", DATA_TYPE_TEXT);
		public final Column COLUMN_PRIMARY_LOCATION_LAT = addColumn("primary_location_lat", DATA_TYPE_REAL);
		public final Column COLUMN_PRIMARY_LOCATION_LNG = addColumn("primary_location_lng", DATA_TYPE_REAL);
        public final Column COLUMN_ANCESTOR_FACILITY = addColumn("ancestor_facility", DATA_TYPE_TEXT);
        public final Column COLUMN_ANCESTOR_FACILITY_TYPE = addColumn("ancestor_facility_type", DATA_TYPE_TEXT);
        public final Column COLUMN_PHONE = addColumn("phone", DATA_TYPE_TEXT);
        public final Column COLUMN_FAST_PASS = addColumn("fast_pass", DATA_TYPE_INTEGER);
        public final Column COLUMN_FAST_PASS_PLUS = addColumn("fast_pass_plus", DATA_TYPE_INTEGER);
        public final Column COLUMN_DISNEY_OWNED = addColumn("disney_owned", DATA_TYPE_INTEGER);
        public final Column COLUMN_SPONSOR_NAME = addColumn("sponsor_name", DATA_TYPE_TEXT);
        public final Column COLUMN_DURATION = addColumn("duration", DATA_TYPE_TEXT);
        public final Column COLUMN_START_DATE = addColumn("start_date", DATA_TYPE_TEXT);
        public final Column COLUMN_END_DATE = addColumn("end_date", DATA_TYPE_TEXT);

		/**
		 * The statement matches with LIKE, not =, so the bound value is a pattern. For example,
		 * binding "abc%" deletes every facility whose id starts with abc, while a value without
		 * wildcards deletes only an exact match.
		 */
		private static final String VIRTUAL_FACILITIES_SQL_DELETE_STATEMENT = "DELETE from Facilities WHERE id like ?";

		/**
		 * The column field initializers run after super("Facilities") returns and before this
		 * constructor body, so COLUMN_RESORT_GROUPING is already set when addIndex receives it.
		 */
		FacilityTable() {
			super("Facilities");
			addIndex(COLUMN_RESORT_GROUPING);
		}

		public String getVirtualFacilityDeleteStatementById() {
			return VIRTUAL_FACILITIES_SQL_DELETE_STATEMENT;
		}

    }

    public static class LocationsTable extends Table {

        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", DATA_TYPE_VARCHAR);
        public final Column COLUMN_NAME = addColumn("name", DATA_TYPE_VARCHAR);
        public final Column COLUMN_LONGITUDE = addColumn("longitude", DATA_TYPE_DOUBLE);
        public final Column COLUMN_LATITUDE = addColumn("latitude", DATA_TYPE_DOUBLE);

		/**
		 * The table and column names in this SQL are typed out by hand. Renaming "Locations" or
		 * "facilityId" in the declarations does not change this string, so the two must be kept in
		 * step.
		 */
		private static final String SQL_DELETE_STATEMENT = "DELETE FROM Locations WHERE facilityId = ?";

		LocationsTable() {
			// The second super argument is constraint text. With the cascade it declares, deleting
			// or re-keying a Facilities row is meant to delete or re-key that facility's location
			// rows as well.
			super("Locations", "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
			addIndex(COLUMN_FACILITY_ID);
		}

		public String getDeleteStatementByFacilityId() {
			return SQL_DELETE_STATEMENT;
		}
    }

	public static class FacilityFacetTable extends Table {

		public final Column COLUMN_FACILITY_ID = addColumn("facility_id", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FACET_ID = addColumn("facet_id", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FACET_URL_FRIENDLY_ID = addColumn("facet_url_friendly_id", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FACET_VALUE = addColumn("facet_value", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FACET_CATEGORY = addColumn("facet_category", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FACET_SUB_CATEGORY = addColumn("facet_sub_category", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FACET_ORDER = addColumn("facet_order", DATA_TYPE_INTEGER);

		private static final String SQL_DELETE_STATEMENT = "DELETE FROM FacilityFacets WHERE facility_id = ?";
		// Rewrites every facet row with facet_order taken from the matching FacetGroups row id
		private static final String SQL_UPDATE_ORDER_STATEMENT = "REPLACE INTO FacilityFacets" + " SELECT" + " FF.\"_id\", FF.facility_id, FF.facet_id, FF.facet_url_friendly_id, FF.facet_value, FF.facet_category, FF.facet_sub_category, FG.\"_id\" AS facet_order"
				+ " FROM FacilityFacets AS FF"
				+ " INNER JOIN Facilities AS F ON F.id = FF.facility_id"
				+ " LEFT JOIN FacetGroups AS FG ON FG.facitity_type = F.type AND FG.facet_category = FF.facet_category AND FG.facet_url_friendly_id = FF.facet_url_friendly_id";

		FacilityFacetTable() {
			super("FacilityFacets", "FOREIGN KEY(`facility_id`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
			addIndex(COLUMN_FACILITY_ID);
		}

		public String getDeleteStatementByFacilityId() {
			return SQL_DELETE_STATEMENT;
		}

		/**
		 * Takes no parameters. Orders come from the FacetGroups rows present when the statement
		 * runs, so facets or groups inserted later need another run to get an order.
		 */
		public String getUpdateOrderStatement(){
			return SQL_UPDATE_ORDER_STATEMENT;
		}
	}

	public static class ScheduleTable extends Table {

		public final Column COLUMN_FACILITY_ID = addColumn("facilityId", DATA_TYPE_VARCHAR);
		public final Column COLUMN_TYPE = addColumn("type", DATA_TYPE_VARCHAR);
		public final Column COLUMN_DATE = addColumn("date", DATA_TYPE_VARCHAR);
		public final Column COLUMN_START_TIME = addColumn("startTime", DATA_TYPE_VARCHAR);
		public final Column COLUMN_END_TIME = addColumn("endTime", DATA_TYPE_VARCHAR);

		ScheduleTable() {
			this("Schedules");
		}

		/**
		 * Unlike the cascading child tables, this foreign key asks for ON DELETE SET NULL.
		 * Deleting a facility is meant to leave its schedule rows in place with a null facilityId
		 * rather than remove them.
		 */
		ScheduleTable(final String name) {
			super(name, "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) ON DELETE SET NULL ON UPDATE CASCADE");
			// A composite index on (facilityId, date) serves lookups by facility and day. The
			// separate single-column index covers lookups by facility alone.
			addIndex(COLUMN_FACILITY_ID, COLUMN_DATE);
			addIndex(COLUMN_FACILITY_ID);
		}
	}

    public static class AppearanceTable extends Table {

        public final Column COLUMN_CHARACTER_ID = addColumn("characterId", DATA_TYPE_VARCHAR);
        public final Column COLUMN_FACLITY_ID = addColumn("facilityId", DATA_TYPE_VARCHAR);
        public final Column COLUMN_START_TIME = addColumn("startTime", DATA_TYPE_VARCHAR);
        public final Column COLUMN_END_TIME = addColumn("endTime", DATA_TYPE_VARCHAR);
        public final Column COLUMN_LOCATION_NAME = addColumn("locationName", DATA_TYPE_VARCHAR);
        public final Column COLUMN_LONGITUDE = addColumn("longitude", DATA_TYPE_VARCHAR);
        public final Column COLUMN_LATITUDE = addColumn("latitude", DATA_TYPE_VARCHAR);
        public final Column COLUMN_ANCESTOR_LAND_ID = addColumn("ancestorLandId", DATA_TYPE_VARCHAR);

        AppearanceTable() {
            // The three foreign keys are joined with commas into one constraint string.
            // characterId references Characters(characterId), whose VARCHAR UNIQUE type lets it
            // serve as a parent key. Only ON UPDATE CASCADE is declared for it, so removing a
            // character is not set to delete its appearances. Both facilityId and ancestorLandId
            // point at Facilities ids and cascade on delete.
            super("Appearances",
					"FOREIGN KEY(`characterId`) REFERENCES Characters ( characterId ) ON UPDATE CASCADE," +
							  "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE," +
							  "FOREIGN KEY(`ancestorLandId`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACLITY_ID);
            addIndex(COLUMN_CHARACTER_ID);
            addIndex(COLUMN_ANCESTOR_LAND_ID);
        }
    }

    public static class CharacterTable extends Table {

        public final Column COLUMN_BANNER_URL = addColumn("bannerUrl", DATA_TYPE_VARCHAR);
        public final Column COLUMN_THUMBNAIL_URL = addColumn("thumbnailUrl", DATA_TYPE_VARCHAR);
        /**
         * The UNIQUE constraint on this column is what lets Appearances reference
         * Characters(characterId) as a foreign key parent.
         */
        public final Column COLUMN_CHARACTER_ID = addColumn("characterId", DATA_TYPE_VARCHAR_UNIQUE);
        public final Column COLUMN_DESCRIPTION = addColumn("description", DATA_TYPE_VARCHAR);
        public final Column COLUMN_NAME = addColumn("name", DATA_TYPE_VARCHAR);
        public final Column COLUMN_AVATAR_SMALL = addColumn("avatarSmall", DATA_TYPE_VARCHAR);
        public final Column COLUMN_AVATAR_LARGE = addColumn("avatarLarge", DATA_TYPE_VARCHAR);

        CharacterTable() {
            super("Characters");
        }
    }

	public static class AddressTable extends Table {

		public final Column COLUMN_FACILITY_ID = addColumn("facility_id", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FIRST_LINE = addColumn("firstLine", DATA_TYPE_VARCHAR);
		public final Column COLUMN_SECOND_LINE = addColumn("secondLine", DATA_TYPE_VARCHAR);
		public final Column COLUMN_CITY = addColumn("city", DATA_TYPE_VARCHAR);
		public final Column COLUMN_STATE = addColumn("state", DATA_TYPE_VARCHAR);
		public final Column COLUMN_COUNTRY = addColumn("country", DATA_TYPE_VARCHAR);
		public final Column COLUMN_POSTAL_CODE = addColumn("postalCode", DATA_TYPE_VARCHAR);

		/**
		 * Takes one parameter, the facility id. The hand-written "Addresses" and "facility_id"
		 * must match the names declared in this class.
		 */
		private static final String SQL_DELETE_STATEMENT = "DELETE FROM Addresses WHERE facility_id = ?";

		AddressTable() {
			super("Addresses", "FOREIGN KEY(`facility_id`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
		}

		public String getDeleteStatementByFacilityId() {
			return SQL_DELETE_STATEMENT;
		}
	}

    public static class FacilityViewAreaTable extends Table {
		/**
		 * Like the other delete-by-facility statements, this binds a single facility id against
		 * the facility_id column. The FacilityBuildingsLocation table below repeats the same
		 * layout and pattern.
		 */
		private static final String SQL_DELETE_STATEMENT = "DELETE FROM FacilityViewAreas WHERE facility_id = ?";
    	
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", DATA_TYPE_VARCHAR);
        public final Column ID = addColumn("id", DATA_TYPE_VARCHAR);
        public final Column NAME = addColumn("name", DATA_TYPE_VARCHAR);
        public final Column LOCATION_LAT = addColumn("location_lat", DATA_TYPE_REAL);
        public final Column LOCATION_LNG = addColumn("location_lng", DATA_TYPE_REAL);
        

        FacilityViewAreaTable() {
            super("FacilityViewAreas",
					"FOREIGN KEY(facility_id)" + 
					" REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");

            addIndex(COLUMN_FACILITY_ID);
        }
		
		public String getDeleteStatementByFacilityId() {
			return SQL_DELETE_STATEMENT;
		}
    }

    public static class FacilityBuildingsLocationTable extends Table {
		private static final String SQL_DELETE_STATEMENT = "DELETE FROM FacilityBuildingsLocation WHERE facility_id = ?";
    	
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", DATA_TYPE_VARCHAR);
        public final Column ID = addColumn("id", DATA_TYPE_VARCHAR);
        public final Column NAME = addColumn("name", DATA_TYPE_VARCHAR);
        public final Column LOCATION_LAT = addColumn("location_lat", DATA_TYPE_REAL);
        public final Column LOCATION_LNG = addColumn("location_lng", DATA_TYPE_REAL);
        

        FacilityBuildingsLocationTable() {
            super("FacilityBuildingsLocation",
					"FOREIGN KEY(facility_id)" + 
					" REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");

            addIndex(COLUMN_FACILITY_ID);
        }
		
		public String getDeleteStatementByFacilityId() {
			return SQL_DELETE_STATEMENT;
		}
    }

	public static class AvatarTable extends Table {

		public final Column COLUMN_AVATAR_ID = addColumn("avatarId", DATA_TYPE_VARCHAR);
		public final Column COLUMN_MEDIA_KEY = addColumn("mediaKey", DATA_TYPE_VARCHAR);
		public final Column COLUMN_AVATAR_NAME = addColumn("avatarName", DATA_TYPE_VARCHAR);
		public final Column COLUMN_URL = addColumn("url", DATA_TYPE_VARCHAR);

		AvatarTable() {
			// The uniqueness applies to the pair of columns. One avatarId may appear with several
			// different mediaKey values, but inserting the same pair twice violates the
			// constraint.
			super("Avatars", "UNIQUE (`avatarId`, `mediaKey`)");
		}

	}

	public static class MealPeriodsTable extends Table {
    	
        public final Column COLUMN_ID = addColumn("id", DATA_TYPE_VARCHAR);
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", DATA_TYPE_VARCHAR);
        public final Column COLUMN_MEAL_TYPE = addColumn("mealType", DATA_TYPE_VARCHAR);
        public final Column COLUMN_PRICE = addColumn("price", DATA_TYPE_VARCHAR);
        public final Column COLUMN_EXPERIENCE = addColumn("experience", DATA_TYPE_VARCHAR);
        public final Column COLUMN_SCHEDULE_TYPE = addColumn("scheduleType", DATA_TYPE_VARCHAR);
        public final Column COLUMN_DATE = addColumn("date", DATA_TYPE_VARCHAR);
        public final Column COLUMN_START_TIME = addColumn("startTime", DATA_TYPE_VARCHAR);
        public final Column COLUMN_END_TIME = addColumn("endTime", DATA_TYPE_VARCHAR);

        MealPeriodsTable() {
            super("MealPeriods", "FOREIGN KEY (facilityId) REFERENCES Facilities (id) ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_ID);
            // The composite index matches lookups by facility and date. The index on id alone is
            // separate from the facilityId-and-id filter that getUpdateStatement uses.
            addIndex(COLUMN_FACILITY_ID, COLUMN_DATE);
        }
		
		/**
		 * The statement is assembled from the Column objects and the inherited name field. With a
		 * name of MealPeriods it reads "UPDATE MealPeriods SET mealType=? ,experience=? ,price=?
		 * WHERE facilityId=? AND id=?". Callers must bind the five values in that order: meal
		 * type, experience, price, facility id, id.
		 */
		public String getUpdateStatement() {
			return "UPDATE " + name + " SET " + COLUMN_MEAL_TYPE.getColumnName() + "=? ," +
					COLUMN_EXPERIENCE.getColumnName() + "=? ," + COLUMN_PRICE.getColumnName() + "=? WHERE " +
					COLUMN_FACILITY_ID.getColumnName() + "=? AND "+COLUMN_ID.getColumnName()+"=?";
		}

	}

	public static class ProductsTable extends Table {

        public final Column COLUMN_ID = addColumn("id", DATA_TYPE_VARCHAR);
		public final Column COLUMN_FACILITY_ID = addColumn("facilityId", DATA_TYPE_VARCHAR);
        public final Column COLUMN_PRODUCT_TYPE = addColumn("type", DATA_TYPE_VARCHAR);
        public final Column COLUMN_MIN_PARTY_SIZE = addColumn("minPartySize", DATA_TYPE_INTEGER);
        public final Column COLUMN_MAX_PARTY_SIZE = addColumn("maxPartySize", DATA_TYPE_INTEGER);
        public final Column COLUMN_PREPAID = addColumn("prePaid", DATA_TYPE_INTEGER);
        public final Column COLUMN_SCHEDULE_TYPE = addColumn("scheduleType", DATA_TYPE_VARCHAR);
        public final Column COLUMN_DATE = addColumn("date", DATA_TYPE_VARCHAR);
        public final Column COLUMN_START_TIME = addColumn("startTime", DATA_TYPE_VARCHAR);
        public final Column COLUMN_END_TIME = addColumn("endTime", DATA_TYPE_VARCHAR);

		ProductsTable() {
            super("Products", "FOREIGN KEY (facilityId) REFERENCES Facilities (id) ON DELETE CASCADE ON UPDATE CASCADE");
			addIndex(COLUMN_FACILITY_ID);
		}

		/**
		 * The statement has six placeholders, bound in this order: type, minPartySize,
		 * maxPartySize, prePaid, then facilityId and id in the WHERE clause. Changing the
		 * concatenation order changes the binding order that callers rely on.
		 */
		public String getUpdateStatement() {
			return "UPDATE " + name + " SET " + COLUMN_PRODUCT_TYPE.getColumnName() + "=? ," +
					COLUMN_MIN_PARTY_SIZE.getColumnName() + "=? ," + COLUMN_MAX_PARTY_SIZE.getColumnName() + "=? ," +
					COLUMN_PREPAID.getColumnName() + "=? WHERE " +
					COLUMN_FACILITY_ID.getColumnName() + "=? AND "+COLUMN_ID.getColumnName()+"=?";
		}

	}

	public static class FacetGroupsTable extends Table {

		/**
		 * The name "facitity_type" is also written out in the FacilityFacets order statement's
		 * join. Renaming it here without changing that SQL breaks the join.
		 */
		public final Column COLUMN_FACILITY_TYPE = addColumn("facitity_type", DATA_TYPE_TEXT);
		public final Column COLUMN_FACET_CATEGORY = addColumn("facet_category", DATA_TYPE_TEXT);
		public final Column COLUMN_FACET_CATEGORY_LEGEND = addColumn("facet_category_legend", DATA_TYPE_TEXT);
		public final Column COLUMN_FACET_URL_FRIENDLY_ID = addColumn("facet_url_friendly_id", DATA_TYPE_TEXT);
		public final Column COLUMN_FACET_VALUE = addColumn("facet_value", DATA_TYPE_TEXT);
		public final Column COLUMN_FACET_GROUPING = addColumn("grouping", DATA_TYPE_TEXT);

		FacetGroupsTable() {
			super("FacetGroups");
		}
	}

	public static class FacilityPoliciesTable extends Table {
		/**
		 * Binds one facility id. As with the other delete statements, the table and column names
		 * are literal text and are not derived from the declarations below.
		 */
		private static final String SQL_DELETE_STATEMENT = "DELETE FROM FacilityPolicies WHERE facility_id = ?";

		public final Column COLUMN_FACILITY_ID = addColumn("facility_id", DATA_TYPE_TEXT);
		public final Column COLUMN_POLICY_ID = addColumn("policy_id", DATA_TYPE_TEXT);
		public final Column COLUMN_POLICY_NAME = addColumn("policy_name", DATA_TYPE_TEXT);
		public final Column COLUMN_POLICY_GROUP = addColumn("policy_group", DATA_TYPE_TEXT);
		public final Column COLUMN_POLICY_DESCRIPTION_TYPE = addColumn("policy_description_type", DATA_TYPE_TEXT);
		public final Column COLUMN_POLICY_DESCRIPTION_TEXT = addColumn("policy_description_text", DATA_TYPE_TEXT);

		FacilityPoliciesTable() {
			super("FacilityPolicies", "FOREIGN KEY(facility_id)" +
					" REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");

			addIndex(COLUMN_FACILITY_ID);
		}

		public String getDeleteStatementByFacilityId() {
			return SQL_DELETE_STATEMENT;
		}
	}

	/**
	 * Each constant reads a field of DATABASE. Touching Tables first initializes TableDefinition,
	 * so these constants refer to the same table objects that DefaultDatabase registered.
	 */
	public static final class Tables {

		public static final FacilityTable FACILITIES = DATABASE.FACILITIES;
		public static final LocationsTable LOCATIONS = DATABASE.LOCATIONS;
		public static final FacilityFacetTable FACILITY_FACETS = DATABASE.FACILITY_FACETS;
		public static final ScheduleTable SCHEDULES = DATABASE.SCHEDULES;
		public static final ScheduleTable TEMP_SCHEDULES = DATABASE.TEMP_SCHEDULES;
		public static final AppearanceTable APPEARANCES = DATABASE.APPEARANCES;
		public static final CharacterTable CHARACTERS = DATABASE.CHARACTERS;
		public static final AddressTable ADDRESSES = DATABASE.ADDRESSES;
		public static final FacilityViewAreaTable FACILITY_VIEW_AREA_TABLE = DATABASE.FACILITY_VIEW_AREAS;
		public static final FacilityBuildingsLocationTable FACILITY_BUILDING_LOCATION_TABLE = DATABASE.FACILITY_BUILDING_LOCATION;
		public static final AvatarTable AVATARS = DATABASE.AVATARS;
		public static final MealPeriodsTable MEAL_PERIODS = DATABASE.MEAL_PERIODS;
		public static final ProductsTable PRODUCTS = DATABASE.PRODUCTS;
		public static final FacetGroupsTable FACET_GROUPS = DATABASE.FACET_GROUPS;
		public static final FacilityPoliciesTable FACILITY_POLICIES = DATABASE.FACILITY_POLICIES;
        private Tables() {
        }

        /**
         * Returns whatever list DATABASE.getTables() gives back, which is the same source the
         * DefaultDatabase constructor loops over to gather index statements.
         */
        public static List<Table> values() {
            return DATABASE.getTables();
        }

    }
}
