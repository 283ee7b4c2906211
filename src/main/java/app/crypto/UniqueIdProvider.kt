/*
 * Base scanner that answers for exactly one data identifier. scan first consults the optional
 * resolver. When that yields null and the requested identifier equals the one given at
 * construction, scan falls back to the subclass's queryId; otherwise it returns null.
 * getScanResults always reports a one-element list holding that identifier.
 */
package app.crypto

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.media.UnsupportedSchemeException
import apistats.DatumResult
import apistats.ProviderResolver

/**
 * Scanner for a single data identifier; the optional resolver is asked first,
 * otherwise [queryId] answers for the identifier.
 */
abstract class UniqueIdProvider (
		private        val soleId:      DataIdentifier,
		private        val fallback:    ProviderResolver? = null,
) :                           DeviceScanner {

	@Suppress ("MemberVisibilityCanBePrivate")
	private val scanResults: List<DataIdentifier> = listOf (soleId)
	override fun getScanResults(): List<DataIdentifier> = scanResults

	/**
	 * @param    infoId                             data identifier
	 */
	@Throws (
			PackageManager.NameNotFoundException::class,
			CameraAccessException::class,
			UnsupportedSchemeException::class,
			ClassNotFoundException::class,
			IllegalAccessException::class,
			NoSuchMethodException::class,
	)
	override suspend fun scan(infoId: DataIdentifier): Any? {

		// A non-null resolver answer is returned no matter which identifier was asked for.
		var scanResult: Any? = fallback?.resolve()

		if (scanResult == null) {
			if (infoId == soleId)
				scanResult = queryId()
		}

		return scanResult
	}

	@Throws (
			PackageManager.NameNotFoundException::class,
			CameraAccessException::class,
			UnsupportedSchemeException::class,
			ClassNotFoundException::class,
			IllegalAccessException::class,
			NoSuchMethodException::class,
	)
	/**
	 * Called by scan only after the resolver yields null.
	 */
	abstract suspend fun queryId(): Any?
}
