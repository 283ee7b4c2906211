/*
 * Picks which remotely scheduled asset file to use for a kind. It reads that kind's ordered
 * versions from the cached remote configuration and drops versions whose dates fail DateValidator.
 * It returns the path of the first version that is active now and whose file AssetPathResolver
 * accepts for the kind's format.
 */
package app.content

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.models.SchedulableAssetKind
import java.time.Instant
import javax.inject.Inject
import validation.DateValidator

class ScheduledAssetResolver @Inject constructor(
    private val getAssetPath: AssetPathResolver,
    private val remoteConfiguration: RemoteConfigurationCache
) {

    /**
     * Startup animations are checked as LOTTIE_ZIP, which means a JSON parse, and header logos are
     * checked as PNG.
     */
    private val SchedulableAssetKind.toFileType
        get():ImageFormat {
            return when (this) {
                SchedulableAssetKind.startupAnimation -> {
                    ImageFormat.LOTTIE_ZIP
                }
                SchedulableAssetKind.headerLogo -> ImageFormat.PNG
            }
        }

    /**
     * The start is inclusive and the end exclusive. Both must parse as ISO-8601 instants, and any
     * parse failure counts as out of range.
     */
    private fun isWithinDateRange(startDate: String, endDate: String): Boolean {
        return try {
            val now = Instant.now()
            val start = Instant.parse(startDate)
            val end = Instant.parse(endDate)
            now >= start && now < end
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns null when there is no schedule or no entry for the kind. For example, version A
     * expired, B active with its file missing, and C active with its file present yields C's path.
     */
    fun findAssetPath(assetKind: SchedulableAssetKind): String? {
        val assetSchedule = remoteConfiguration.assetSchedule() ?: return null
        val orderedVersions = assetSchedule[assetKind] ?: return null

        // -- Filter by valid dates
        val consideredVersions = orderedVersions.filter {
            DateValidator.isValidDate(it.startDate)
                    && DateValidator.isValidDate(it.endDate)
        }

        // startDate and endDate must be non-null after the filter, because the !! calls throw
        // otherwise.
        consideredVersions.forEach { version ->
            val active = isWithinDateRange(version.startDate!!, version.endDate!!)

            val path = if (active)
                getAssetPath.resolveAssetPath(version.assetId, fileType = assetKind.toFileType)
            else
                null
            if (path != null) // -- keep checking for first one found
                return path
        }

        return null
    }
}
