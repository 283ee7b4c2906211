/*
 * Models the cards shown on the dashboard and hub screens as a sealed class tree that Jackson
 * builds from JSON. The templateType property of each JSON object picks the concrete subclass from
 * the names registered below. The Feature, Module and Template enums turn their wire strings into
 * constants. Every card constructed, whether deserialized or built in code, records its runtime
 * class in the shared values map keyed by simple class name. Analytics values are read through
 * analyticsSListValues, which falls back to analyticsListValue, while topGrout and bottomGrout are
 * mutable flags that can be set after construction.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonValue
import java.util.concurrent.ConcurrentHashMap

/**
 * Unknown JSON fields are skipped instead of failing the read, so extra properties on any card
 * type are tolerated. Only the type names listed here map to a subclass; a Template id with no
 * entry here, such as com.evtetec.template.map, has no class for Jackson to pick.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(
    JsonSubTypes.Type(value = ImageCardItem::class, name = "com.evtetec.dashboard.template.image"),
    JsonSubTypes.Type(
        value = Inline2ButtonCardItem::class,
        name = "com.evtetec.dashboard.template.inline_2_button_dialog"
    ),
    JsonSubTypes.Type(value = MapCardItem::class, name = "com.evtetec.dashboard.template.map"),
    JsonSubTypes.Type(
        value = ShowcaseBaseCardItem::class,
        name = "com.evtetec.dashboard.template.showcase_large"
    ),
    JsonSubTypes.Type(
        value = ShowcaseBaseCountdownCardItem::class,
        name = "com.evtetec.dashboard.template.countdown"
    ),
    JsonSubTypes.Type(
        value = ShowcaseSmallCardItem::class,
        name = "com.evtetec.dashboard.template.showcase_small"
    ),
    JsonSubTypes.Type(
        value = DLRParkReservationShowcaseSmallCardItem::class,
        name = "com.evtetec.dashboard.template.dlr_park_reservation_showcase_small"
    ),
    JsonSubTypes.Type(
        value = ShowcaseLargeNCardItem::class,
        name = "com.evtetec.dashboard.template.showcase_large_n"
    ),
    JsonSubTypes.Type(
        value = TodaysInfoCardItem::class,
        name = "com.evtetec.dashboard.template.todaysinfo"
    ),
    JsonSubTypes.Type(
        value = BigTwoButtonCardItem::class,
        name = "com.evtetec.dashboard.template.big_two_button"
    ),
    JsonSubTypes.Type(
        value = PhotoPassCardItem::class,
        name = "com.evtetec.dashboard.template.photopass"
    ),
    JsonSubTypes.Type(
        value = TitleAndIconCardItem::class,
        name = "com.evtetec.dashboard.template.titleAndIcon"
    ),
    JsonSubTypes.Type(value = OrderingItem::class, name = "com.evtetec.dashboard.template.ordering"),
    JsonSubTypes.Type(
        value = MultilineTextCardItem::class,
        name = "com.evtetec.hub.template.multilineText"
    ),
    JsonSubTypes.Type(
        value = HubMainCopyCardItem::class,
        name = "com.evtetec.hub.template.description"
    ),
    JsonSubTypes.Type(
        value = MultiCardItem::class,
        name = "com.evtetec.dashboard.template.multi_card"
    ),
    JsonSubTypes.Type(
        value = HubMultiCardItem::class,
        name = "com.evtetec.template.multivideo"
    ),
    JsonSubTypes.Type(
        value = CarouselCTAsCardItem::class,
        name = "com.evtetec.template.carouselctas"
    ),
    JsonSubTypes.Type(
        value = OnboardingCardItem::class,
        name = "com.evtetec.dashboard.template.onboarding"
    ),
    JsonSubTypes.Type(
        value = DoubleCardCardItem::class,
        name = "com.evtetec.dashboard.template.double_card"
    ),
    JsonSubTypes.Type(
        value = ShowcaseBannerCardItem::class,
        name = "com.evtetec.dashboard.template.showcase_banner"
    ),
    JsonSubTypes.Type(
        value = HomeScreenBannerCardItem::class,
        name = "com.evtetec.dashboard.template.home_screen_banner"
    ),
    JsonSubTypes.Type(
        value = RecommenderUpcomingVirtualQueueCardItem::class,
        name = "com.evtetec.dashboard.template.multi_line_information_variant1"
    ),
    JsonSubTypes.Type(
        value = RecommenderOngoingVirtualQueueCardItem::class,
        name = "com.evtetec.dashboard.template.multi_line_information"
    ),
    JsonSubTypes.Type(
        value = VerticalModuleDashboardCardItem::class,
        name = "com.evtetec.dashboard.template.vertical_card_container"
    ),
    JsonSubTypes.Type(
        value = MultiSinglePassBannerCardItem::class,
        name = "com.evtetec.dashboard.template.showcase_large_variant1"
    ),
    JsonSubTypes.Type(
        value = PassesContainerModuleItem::class,
        name = "com.evtetec.dashboard.template.simpleContainer"
    )
)
/**
 * Jackson reads the type id from the templateType property inside the same JSON object and matches
 * it by logical name against the list above, so
 * {"templateType":"com.evtetec.dashboard.template.map", ...} becomes a MapCardItem.
 */
@JsonTypeInfo(
    include = JsonTypeInfo.As.PROPERTY,
    property = "templateType",
    use = JsonTypeInfo.Id.NAME
)
/**
 * Being sealed, the subclasses are fixed at compile time, and the abstract members below are what
 * every card must supply whatever its template.
 */
sealed class CardItem {

    // Runs in every instance's construction, and javaClass already reports the runtime subclass
    // here, so building a MapCardItem writes "MapCardItem" -> MapCardItem::class.java. Repeat
    // constructions rewrite the same pair, and a class only appears once at least one instance of
    // it has been built.
    init {
        values[this.javaClass.simpleName] = this.javaClass
    }

    // Which screen family the card belongs to; it is read from "dashboard" or "hub" in JSON.
    abstract val feature: Feature

    // Also drives view wrapping: CardViewItem picks ImpressionTrackCardViewItem for OFFER_LOB_1,
    // OFFER_LOB_2 and RESORT_RESERVATION.
    abstract val moduleId: CardItem.Module

    // Nullable, so a card may carry no display name for its module.
    abstract val moduleName: Text?

    abstract val dynamicModuleId: String

    // Same property name as the Jackson type discriminator above, typed as the Template enum
    // rather than a raw string.
    abstract val templateType: Template

    // Nullable; a card need not belong to any source group.
    abstract val sourceGroupId: String?

    abstract val analyticsListValue: String?

    // Falls back to a single-item list of analyticsListValue when not set
    open var analyticsSListValues: List<String>? = null
        get() {
            // A set list wins even when empty; otherwise analyticsListValue "x" gives ["x"], and
            // if both are null the result is null.
            return field ?: this.analyticsListValue?.let {
                listOf(it)
            }
        }

    // Nullable Booleans give three states: null means never set, as distinct from an explicit true
    // or false; both flags are mutable after construction.
    var topGrout: Boolean? = null
    var bottomGrout: Boolean? = null

    // Time at which this card was last updated
    abstract val updatedAt: Long

    // A ConcurrentHashMap because the init block above can run on whichever thread builds a card;
    // entries are only added or overwritten, never removed.
    companion object {
        val values: MutableMap<String, Class<out CardItem>> = ConcurrentHashMap()
    }

    // JsonProperty fixes the wire names to lowercase "dashboard" and "hub" instead of the constant
    // names.
    enum class Feature {
        @JsonProperty("dashboard")
        DASHBOARD,

        @JsonProperty("hub")
        HUB
    }

    // JsonValue makes Jackson write a module as its id string and match that id when reading;
    // analyticsName is not part of the JSON and only supplies a reporting label, for example MAP
    // has id com.evtetec.dashboard.module.map and label "Map".
    enum class Module(@get:JsonValue val id: String, val analyticsName: String) {
        DISNEY_HEADER("com.evtetec.dashboard.module.disney_header", "Header"),
        DLR_PARK_RESERVATION("com.evtetec.dashboard.module.parkreservation", "dlr park reservation"),
        MAP("com.evtetec.dashboard.module.map", "Map"),
        COUNTDOWN("com.evtetec.dashboard.module.countdown", "Countdown"),
        HEALTH_CHECK("com.evtetec.dashboard.module.healthcheck", "HealthCheck"),
        LOGIN("com.evtetec.dashboard.module.login", "SignIn"),
        NEXT_PLAN("com.evtetec.dashboard.module.next_plan", "NextPlan"),
        WALK_UP("com.evtetec.dashboard.module.cancelwalkup", "WalkUp"),
        MOBILE_ORDER("com.evtetec.dashboard.module.mobile_order", "MobileOrder"),
        RESORT_RESERVATION("com.evtetec.dashboard.module.resort_reservation", "ResortReservation"),
        PHOTOPASS("com.evtetec.dashboard.module.photopass", "PhotoPass"),
        OFFER_LOB_1("com.evtetec.dashboard.module.offer_lob_1", "LOB1"),
        OFFER_LOB_2("com.evtetec.dashboard.module.offer_lob_2", "LOB2"),
        FEATURED_HAPPENINGS("com.evtetec.dashboard.module.featured_happenings", "FeatureHappenings"),
        TODAYS_INFO("com.evtetec.dashboard.module.todayInfo", "TodayInfo"),
        PARK_ENTRY("com.evtetec.dashboard.module.park_entry", "TicketsAndApCalendar"),
        ORDERING("com.evtetec.dashboard.module.ordering", "Ordering"),
        MULTI_VIDEO("com.evtetec.dashboard.module.multi_video", "MultiVideo"),
        VIRTUAL_QUEUE_ENTRY("com.evtetec.dashboard.module.virtualqueue", "VQ"),
        RECOMMENDER_VIRTUAL_QUEUE_MODULE("com.evtetec.dashboard.module.recommender", "RecommenderDashboard"),

        HUB_IMAGE("com.evtetec.module.media", "HubImage"),
        HUB_COPY("com.evtetec.module.copy", "HubCopy"),
        HUB_MAP("com.evtetec.module.map", "HubMap"),
        HUB_MENU("com.evtetec.module.blade", "HubMenu"),
        HUB_DISCLAIMER("com.evtetec.hub.module.disclaimer", "HubDisclaimer"),
        ONBOARDING("com.evtetec.dashboard.module.onboarding", "OnBoarding"),
        HUB_TITLE_AND_IMAGE("com.evtetec.hub.module.titleAndImage", "HubTitleAndImage"),

        HUB_FEATURED("com.evtetec.module.featured", "HubFeatured"),
        VERTICAL_MODULE("com.evtetec.dashboard.module.genie", "RecommenderNextPlan"),
        PASSES_CONTAINER_MODULE("com.evtetec.dashboard.module.passesContainer", "LightningLaneEntrySection"),
        HUB_FACILITY("com.evtetec.module.entitySmall", "HubFacility"),
        HUB_SECTION_HEADER("com.evtetec.module.header", "HubSectionHeader"),
        HUB_MULTI_VIDEOS("com.evtetec.module.multivideo", "HubMultiVideos"),
        HUB_SHOWCASE("com.evtetec.module.contextual", "HubShowcase"),
        HUB_CAROUSEL_ITEMS("com.evtetec.module.carousel", "HubCarousel"),
        HUB_NAVIGATION_ITEMS("com.evtetec.module.navigation", "HubNavigation"),
        DYNAMIC_ID("com.evtetec.hub.module.dynamicId", "DynamicId"),
        MAGIC_BAND("com.evtetec.dashboard.module.magicband", "MagicBand"),
        RECOMMENDER_OFFER("com.evtetec.dashboard.module.genieoffer", "RecommenderOffer"),
        MULTI_SINGLE_PASS_BANNER("com.evtetec.dashboard.module.multiSinglePassBanner", "MultiSinglePassBanner"),
        PREMIER_PASS_BANNER("com.evtetec.dashboard.module.premierPassBanner", "PremierPassBanner"),
        CAROUSEL_CTAS("com.evtetec.dashboard.module.carouselctas", "CarouselCTA")
    }

    // Also read and written through its id string. These ids overlap the subtype names above but
    // are kept separately, so a new template needs both an entry here and a JsonSubTypes entry
    // before its cards can be read.
    enum class Template(@get:JsonValue val id: String) {
        IMAGE("com.evtetec.dashboard.template.image"),
        INLINE_2_BUTTON("com.evtetec.dashboard.template.inline_2_button_dialog"),
        HUB_MAP("com.evtetec.template.map"),
        MAP("com.evtetec.dashboard.template.map"),
        COUNTDOWN("com.evtetec.dashboard.template.countdown"),
        SHOWCASE("com.evtetec.dashboard.template.showcase_large"),
        UPCOMING_VIRTUAL_QUEUE("com.evtetec.dashboard.template.multi_line_information_variant1"),
        ONGOING_VIRTUAL_QUEUE("com.evtetec.dashboard.template.multi_line_information"),
        SHOWCASE_SMALL("com.evtetec.dashboard.template.showcase_small"),
        DLR_PARK_RESERVATION_SHOWCASE_SMALL("com.evtetec.dashboard.template.dlr_park_reservation_showcase_small"),
        SHOWCASE_N("com.evtetec.dashboard.template.showcase_large_n"),
        TODAYS_INFO("com.evtetec.dashboard.template.todaysinfo"),
        BIG_TWO_BUTTON("com.evtetec.dashboard.template.big_two_button"),
        PHOTOPASS("com.evtetec.dashboard.template.photopass"),
        TITLE_AND_ICON("com.evtetec.dashboard.template.titleAndIcon"),
        ORDERING("com.evtetec.dashboard.template.ordering"),
        MULTILINE_TEXT("com.evtetec.hub.template.multilineText"),
        MULTI_CARD("com.evtetec.dashboard.template.multi_card"),
        ONBOARDING("com.evtetec.dashboard.template.onboarding"),
        HUB_COPY("com.evtetec.template.copy"),
        DOUBLE_CARD("com.evtetec.dashboard.template.double_card"),
        SHOWCASE_BANNER("com.evtetec.dashboard.template.showcase_banner"),
        HOME_SCREEN_BANNER("com.evtetec.dashboard.template.home_screen_banner"),
        HUB_IMAGE("com.evtetec.template.media"),
        HUB_DISCLAIMER("com.evtetec.hub.template.disclaimer"),
        HUB_MENU("com.evtetec.template.blade"),
        HUB_FEATURED("com.evtetec.template.featured"),
        HUB_TITLE_AND_IMAGE("com.evtetec.hub.template.titleAndImage"),

        HUB_FACILITY("com.evtetec.template.entitySmall"),
        HUB_FACILITY_LARGE("com.evtetec.template.entityLarge"),
        HUB_SECTION_HEADER("com.evtetec.template.header"),
        HUB_MULTI_VIDEOS("com.evtetec.template.multivideo"),
        VERTICAL_MODULE("com.evtetec.dashboard.template.vertical_card_container"),
        VERTICAL_PASSES_CONTAINER_MODULE("com.evtetec.dashboard.template.simpleContainer"),
        HUB_PREFERENCE("com.evtetec.template.preference"),
        HUB_SHOWCASE("com.evtetec.template.contextual"),
        HUB_CAROUSEL_ITEMS("com.evtetec.template.carousel"),
        HUB_NAVIGATION_ITEMS("com.evtetec.template.navigation"),
        SHOWCASE_LARGE_VARIANT1("com.evtetec.dashboard.template.showcase_large_variant1"),
        CAROUSEL_CTAS("com.evtetec.template.carouselctas")
    }
}
