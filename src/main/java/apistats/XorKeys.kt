// Stand-ins for the SDK's key holders (XorKeysA-D, CharKeys), which the first commit lacks. They
// feed StringDecoder, which decodes nothing; every key is 0.
package apistats

object XorKeysA {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun value4(): Int = 0
}

object XorKeysB {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun value2(): Int = 0
}

object XorKeysC {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun value1(): Int = 0
}

object XorKeysD {
    @JvmStatic fun key(): Int = 0
}

object CharKeys {
    @JvmStatic fun value3(): Int = 0
}
