// Stand-in for the SDK's string decoder, which the first commit lacks. The SDK hides some of its
// strings; this stand-in decodes nothing and returns its input unchanged.
package apistats

object StringDecoder {
    @JvmStatic fun decodeString(encoded: String): String = encoded
    @JvmStatic fun decode(encoded: String, k1: Char, k2: Char, k3: Char): String = encoded
    @JvmStatic fun decodeWithTwoKeys(encoded: String, k1: Char, k2: Char): String = encoded
    @JvmStatic fun decodeWithThreeKeys(encoded: String, k1: Char, k2: Char, k3: Char): String = encoded
}
