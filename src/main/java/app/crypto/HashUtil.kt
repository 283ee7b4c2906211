/*
 * Turns user text into Base64, SHA-256 digests or text without control characters, and decodes
 * Base64 back; each conversion encodes text as UTF-8 first.
 */
@file:JvmName("HashUtilKt")

package app.crypto

import android.util.Base64
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * NO_WRAP keeps the output on one line, and recoverOriginal decodes with the same flag to return
 * the same UTF-8 bytes; for example, "ab" gives "YWI=".
 */
fun obfuscateString(raw: String): String =
    raw.toByteArray(Charsets.UTF_8).let { bytes ->
        Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

// ORs each character with the pattern entry at its index (cycling through the pattern) and joins
// the resulting characters with the default separator.
fun applyMask(obfuscated: String?, pattern: IntArray): String? =
    obfuscated?.mapIndexed { index, char ->
        char.code or (pattern[index % pattern.size])
    }?.joinToString { mappedCode ->
        mappedCode.toChar().toString()
    }

fun digestUserInput(raw: String): ByteArray =
    MessageDigest.getInstance("SHA-256").digest(raw.toByteArray(Charsets.UTF_8))

fun normalizeUserInput(raw: String): String =
    HashUtils.toBase64(digestUserInput(raw))

fun recoverOriginal(obfuscated: String): ByteArray =
    Base64.decode(obfuscated, Base64.NO_WRAP)

/**
 * A null input is hashed as the four-letter text "null", so null and "null" give the same hex
 * result.
 */
fun hashUserInput(input: String?): String =
    HashUtils.toHexString(
        MessageDigest.getInstance("SHA-256").digest((input ?: "null").toByteArray(Charset.forName("UTF-8")))
    )

@Throws(IOException::class)
fun removeNonPrintable(input: String): String =
    buildString {
        for (char in input) {
            // Drops characters in U+0000–U+001F and U+007F–U+009F, such as tabs and newlines.
            if (!char.isISOControl()) {
                append(char)
            }
        }
    }
