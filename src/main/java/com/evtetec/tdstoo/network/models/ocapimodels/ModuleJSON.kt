/*
 * Holds one content module as Gson reads it from JSON and turns its raw strings into values the
 * layout code can use. The layout string is lowercased and looked up in the companion table to
 * give an integer layout code, and that code picks an aspect ratio. The link target type and the
 * auto-scroll flag are derived from raw fields in the same way. The class is Serializable, so
 * every field type, ContentLinkStyle included, must be serializable for that to succeed.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * isFullWidth, moduleHRule and showCLP have no defaults, so the class has no no-argument
 * constructor. Gson then builds instances without running the constructor, so a missing key leaves
 * a field null even where its type is non-null. The defaults apply only to instances built in
 * Kotlin.
 */
data class ModuleJSON(
    @SerializedName("cm_layout")
    private val layoutType: String? = "",
    @SerializedName("cm_autoScroll")
    val autoScroll: String = "",
    @SerializedName("cm_moduleTitle")
    val title: String = "",
    @SerializedName("cm_moduleSubText")
    val subText: String = "",
    @SerializedName("cm_moduleURL")
    val moduleURL: String = "",
    @SerializedName("cm_linkText")
    val linkText: String = "",
    @SerializedName("cm_linkStyle")
    val linkStyle: ContentLinkStyle? = null,
    @SerializedName("cm_btnStyle")
    val buttonStyle: String = "",
    @SerializedName("cm_fullWidth")
    val isFullWidth: Boolean,
    @SerializedName("cm_moduleHRule")
    val moduleHRule: Boolean,
    @SerializedName("app_target_type")
    val appTargetType: String = "",
    @SerializedName("app_target")
    val appTarget: String = "",
    @SerializedName("app_module_height")
    val appModuleHeight: String = "",
    @SerializedName("app_link_target_type")
    val appLinkTargetType: String = "",
    @SerializedName("app_link_target")
    val linkTarget: String = "",
    @SerializedName("cm_btnText")
    val buttonText: String = "",
    @SerializedName("optional_app_button_target_type")
    val buttonTargetType: String = "",
    @SerializedName("optional_app_button_target")
    val buttonTarget: String = "",
    @SerializedName("cm_bgHex")
    val backgroundColor: String = "",
    @SerializedName("cm_textColor")
    val textColor: String = "",
    @SerializedName("cm_moduleHeaderLinkColor")
    val linkTabletColor: String? = "",
    @SerializedName("cm_moduleHeaderLinkColorMobile")
    val linkMobileColor: String? = "",
    @SerializedName("c_showCLP")
    val showCLP: Boolean?,
    @SerializedName("cm_urgency_label")
    val urgencyLabel: String = "",
    @SerializedName("cm_urgency_label_desktop_color")
    val urgencyLabelTabletColor: String = "",
    @SerializedName("cm_urgency_label_mobile_color")
    val urgencyLabelMobileColor: String = "",
    @SerializedName("cm_mobileBottomPaddingConfig")
    val mobileBottomPaddingConfig: String? = "",
    @SerializedName("cm_mediumBottomPaddingConfig")
    val mediumBottomPaddingConfig: String? = "",
    @SerializedName("cm_mobileTopPaddingConfig")
    val mobileTopPaddingConfig: String? = "",
    @SerializedName("cm_mediumTopPaddingConfig")
    val mediumTopPaddingConfig: String? = "",
) : Serializable {

    // Lowercasing before the lookup makes the match case-insensitive, for example "SquareCarousel"
    // becomes "squarecarousel" and gives 1. A null or unknown layout gives UNDEFINED (0).
    @LayoutType
    fun getLayoutType(): Int =
        layoutType?.lowercase(Locale.getDefault())?.let { LAYOUTS[it] } ?: UNDEFINED

    // The comparison is exact and case-sensitive, so "Auto" or " auto" gives false.
    val isAutoScrollEnabled: Boolean
        get() = AUTO_SCROLL == autoScroll

    // For CLP targets, a known showCLP flag decides between the link target type and a category.
    val linkTargetType: String
        // For example, appTargetType "clp" matches CLP because case is ignored. With showCLP false
        // the result is "category", and with true or null it is appLinkTargetType. Any other
        // target type always gives appLinkTargetType.
        @TargetType
        get() = if (appTargetType.equals(CLP, true)) (showCLP?.let { if (it) appLinkTargetType else CATEGORY } ?: appLinkTargetType) else appLinkTargetType

    /**
     * The aspect ratio in portrait or landscape for the current layout type.
     *
     * @param isTablet whether the device is a tablet. If true, returns the landscape value.
     * @return The aspect ratio (i.e. "16:9") or an empty string if not applicable.
     */
    fun getAspectRatio(isTablet: Boolean = false): String = when (getLayoutType()) {
        // SHORT_FLEXIBLE, FOUR_ONE_UP_SQUARE, BLUE_BANNER and UNDEFINED reach the else branch and
        // give "". TALL on a tablet gives "80:31", and on a phone "335:400".
        TWO_UP_SHORT -> "1:1"
        SQUARE_CAROUSEL, SQUARE_STACKED -> "1:1"
        TALL -> if (isTablet) "80:31" else "335:400"
        EXTRA_TALL -> if (isTablet) "16:9" else "335:500"
        THREE_UP_RECTANGLE -> "277:152"
        MEDIUM -> if (isTablet) "32:9" else "1:1"
        THREE_UP_OFFSET -> "1:1"
        THREE_UP_OFFSET_RIGHT -> "1:1"
        TWO_UP_OFFSET -> "1:1"
        TWO_UP_OFFSET_RIGHT -> "1:1"
        ONE_FOUR_UP_SQUARE -> "1:1"
        else -> ""
    }

    // Source retention means the marker is dropped on compilation and nothing checks at runtime
    // which ints it marks.
    @Retention(AnnotationRetention.SOURCE)
    annotation class LayoutType

    @Retention(AnnotationRetention.SOURCE)
    annotation class TargetType

    // The layout codes are the values LAYOUTS maps to. Code 4 is not assigned, and UNDEFINED has
    // no key, so the table never yields it.
    companion object {
        const val UNDEFINED = 0
        const val SQUARE_CAROUSEL = 1
        const val SQUARE_STACKED = 2
        const val TWO_UP_SHORT = 5
        const val THREE_UP_RECTANGLE = 6
        const val EXTRA_TALL = 7
        const val TALL = 8
        const val MEDIUM = 9
        const val SHORT_FLEXIBLE = 3
        const val TWO_UP_OFFSET = 10
        const val TWO_UP_OFFSET_RIGHT = 11
        const val ONE_FOUR_UP_SQUARE = 12
        const val FOUR_ONE_UP_SQUARE = 13
        const val THREE_UP_OFFSET = 14
        const val THREE_UP_OFFSET_RIGHT = 15
        const val BLUE_BANNER = 16

        /**
         * Every key must be lowercase because getLayoutType lowercases its input before lookup, so
         * a key with capitals could never match. Each value appears once, which lets the reverse
         * lookup find a single key.
         */
        private val LAYOUTS = hashMapOf(
            "squarecarousel" to SQUARE_CAROUSEL,
            "squarestack" to SQUARE_STACKED,
            "2upshort" to TWO_UP_SHORT,
            "3uprectangle" to THREE_UP_RECTANGLE,
            "xtall" to EXTRA_TALL,
            "tall" to TALL,
            "medium" to MEDIUM,
            "shortflex" to SHORT_FLEXIBLE,
            "2upleft" to TWO_UP_OFFSET,
            "2upright" to TWO_UP_OFFSET_RIGHT,
            "14square" to ONE_FOUR_UP_SQUARE,
            "41square" to FOUR_ONE_UP_SQUARE,
            "3upleft" to THREE_UP_OFFSET,
            "3upright" to THREE_UP_OFFSET_RIGHT,
            "bluebanner" to BLUE_BANNER,
        )

        /**
         * first() throws NoSuchElementException when no key has the value, for example for
         * UNDEFINED (0).
         */
        @LayoutType
        @JvmStatic
        fun getLayoutKeyByValue(layoutValue: Int): String =
            LAYOUTS.filterValues { it == layoutValue }.keys.first()

        /**
         * CLP is compared ignoring case, and CATEGORY is what linkTargetType returns for CLP
         * targets whose showCLP is false.
         */
        const val CATEGORY = "category"
        const val CLP = "CLP"
        const val AUTO_SCROLL = "auto"
        const val QUERY = "query"
        const val PRODUCT = "product"

    }
}
