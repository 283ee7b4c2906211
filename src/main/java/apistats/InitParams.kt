package apistats

import kotlinx.serialization.Serializable

/**
 * The parameters a device was initialised with (stored by SessionManager as "s_initParams");
 * equal when every field, key bytes included, is equal, so a change of any of them is noticed.
 */
@Serializable
internal class InitParams(
    val accountGuid: String,
    val encryptionPubKey: ByteArray,
    val signingPubKey: ByteArray,
    val applicationId: String?,
    val advertisingId: String?,
) {
    override fun equals(other: Any?): Boolean =
        other is InitParams &&
            accountGuid == other.accountGuid &&
            encryptionPubKey.contentEquals(other.encryptionPubKey) &&
            signingPubKey.contentEquals(other.signingPubKey) &&
            applicationId == other.applicationId &&
            advertisingId == other.advertisingId

    override fun hashCode(): Int {
        var h = accountGuid.hashCode()
        h = 31 * h + encryptionPubKey.contentHashCode()
        h = 31 * h + signingPubKey.contentHashCode()
        h = 31 * h + (applicationId?.hashCode() ?: 0)
        return 31 * h + (advertisingId?.hashCode() ?: 0)
    }
}
