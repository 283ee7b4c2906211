/*
 * Assembles an upload Payload from the given application objects and metadata. The opaque object
 * is serialized to JSON once. Those bytes feed one async job directly and, optionally gzipped, go
 * to client.crypto.createPayload, whose result feeds two more jobs. Key-digest and key-encryption
 * jobs run alongside, and every job is awaited when the crypto header or the Payload is built. The
 * header JSON is then hashed, giving both the header digest and the integrity block.
 */
package apistats

import com.belnevio.MMEUtilities
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.HeaderData
import com.belnevio.sse.models.HeaderDataAntiReplay
import com.belnevio.sse.models.HeaderDataCrypto
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.OpaqueObject
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.PayloadHeader
import com.belnevio.sse.models.PayloadIntegrity
import com.belnevio.sse.models.appobjectdata.GdisAppObjData
import com.belnevio.sse.models.appobjects.GdisApplicationObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.crypto.Entitlement
import app.crypto.HashUtils
import app.crypto.PrefsKeys
import app.crypto.getDecryptedString

internal class PayloadBuildLambda(
  private val applicationObject: IApplicationObject?,
  private val applicationObjects: List<IApplicationObject>?,
  private val client: LogUploader,
  private val metadataName: String,
  private val disabledLogs: DisabledLogs,
  private val metadataObjects: List<IApplicationObject>
) {

  /**
   * As an extension on CoroutineScope, it starts the async jobs below as children of the caller's
   * scope. A failure in any of them is thrown at that job's await.
   */
  suspend fun CoroutineScope.invoke(): Payload {
    val appObjectList = ArrayList<IApplicationObject>()
    // The single object goes first. Null or empty inputs add nothing, so the list may stay empty.
    applicationObject?.let { appObjectList.add(it) }
    if (!applicationObjects.isNullOrEmpty()) appObjectList.addAll(applicationObjects)

    val isGdisEnabled = client.getEntitlements()
      .isEntitlementEnabled(Entitlement.GDIS, false)

    if (isGdisEnabled) {
      // The cast admits a null identifier, which is still placed in the gdis object.
      val drmId = client.getDataManager()
        .getDeviceData(listOf(DeviceDataFields.IdentifierFields.idDrm))
        .getString(DeviceDataFields.IdentifierFields.idDrm) as String?

      appObjectList.add(
        GdisApplicationObject(
          appObjName = "gdis",
          appObjData = GdisAppObjData(drmIdentifier = drmId)
        )
      )
    }

    val metadata = client.getMetadata(metadataName, disabledLogs, metadataObjects)
    val opaqueObject = OpaqueObject(
      appObjectList = appObjectList,
      metadata = metadata
    )

    val opaqueObjectBytes = client.getSerializer()
      .toJsonString(opaqueObject)
      .toByteArray()

    val appDataAsync = async {
      EncodeBytesLambda(opaqueObjectBytes).invoke(this)
    }

    // Only a stored value equal to "true", ignoring case, enables compression. Any other value
    // leaves the raw JSON bytes.
    val isGzipEnabled = client.getStorage().getDecryptedString(
      PrefsKeys.SETTINGS,
      "gzipSupport"
    ).toBoolean()

    val encodedByteArray = if (isGzipEnabled) {
      client.compressPayload(opaqueObjectBytes)
    } else opaqueObjectBytes

    // Compression, when on, happens before encryption, and the same flag is recorded in the
    // PayloadHeader.
    val aesEncryptionResult = client.crypto.createPayload(encodedByteArray)
    val encryptedData = async {
      ReadBytesLambda(aesEncryptionResult).invoke(this)
    }

    val fetchKey = async {
      FetchResultLambda(aesEncryptionResult).invoke(this)
    }

    val aesKey = aesEncryptionResult.getAesKey()

    val appKeyDigest = async { DigestLambda(client).invoke(this) }

    val appKeyEncryption = async {
      AesEncryptLambda(client, aesKey).invoke(this)
    }

    val forReplayProtection = client.getRandomString()
    // For example, a random string "4821" becomes "0.4821".
    val antiReplayNumber = "0.$forReplayProtection"
    val time = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())

    val antiReplayData = HeaderDataAntiReplay(
      ran = antiReplayNumber,
      utc = time
    )

    val antiReplayEncoded = HashUtils.toBase64(
      client.crypto.getRsaPublicKey().encoded
    )

    // Arguments are positional, so their order must match the HeaderDataCrypto constructor. Each
    // await suspends until that job finishes.
    val headerDataCrypto = HeaderDataCrypto(
      arrayOf(appKeyDigest.await()),
      antiReplayEncoded,
      appKeyEncryption.await(),
      encryptedData.await(),
      appDataAsync.await()
    )

    val headerData = HeaderData(
      antiReplay = antiReplayData,
      crypto = headerDataCrypto
    )

    val headerByteArray = client.getSerializer().toJsonString(
      headerData
    ).toByteArray()

    val passBytesAsync = async {
      PassBytesLambda(headerByteArray).invoke(this)
    }

    // SHA-256 of the header JSON, Base64-encoded, goes into the header as is. Its encrypted and
    // re-encoded form goes into the integrity block.
    val digest = HashUtils.sha256(headerByteArray)
    val encodedDigest = HashUtils.toBase64(digest)
    val encryptedDigest = client.crypto.encrypt(encodedDigest.toByteArray())
    val encodedEncryptedDigest = HashUtils.toBase64(encryptedDigest)

    val payloadHeader = PayloadHeader(
      passBytesAsync.await(),
      encodedDigest,
      isGzipEnabled
    )

    val payloadIntegrity = PayloadIntegrity(
      keyDigest = encodedEncryptedDigest
    )

    // appData comes from the job started on the encryption result, not from the opaque bytes.
    return Payload(
      appData = fetchKey.await(),
      header = payloadHeader,
      integrity = payloadIntegrity
    )
  }
}
