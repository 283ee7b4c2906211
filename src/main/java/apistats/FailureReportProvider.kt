package apistats

/** Failures met while collecting attributes, reported in a collector's "errors" array. */
object FailureReportProvider {

    /** Why attributes are missing from a collected object. */
    enum class Category { DISABLED, EXCEPTION }

    /** One failure: the attributes it hit, its category and its cause (null when none). */
    data class BatteryFailure(
        val attributeNames: List<String>,
        val category: Category,
        val cause: String?
    )
}
