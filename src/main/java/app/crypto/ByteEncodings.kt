/*
 * Byte helpers: Base64 without line breaks (NO_WRAP), SHA-256 digests and lowercase hex.
 */
package app.crypto

import android.util.Base64
import java.security.MessageDigest

/** Base64 (NO_WRAP) of the bytes. */
fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

fun ByteArray.b64e(): String = toBase64()

fun String.b64d(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

fun ByteArray.sha256(): ByteArray = MessageDigest.getInstance("SHA-256").digest(this)

/**
 * Two digits per byte, so byte -1 becomes "ff" and byte 5 becomes "05".
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
