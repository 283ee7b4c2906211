package app.crypto

import javax.crypto.SecretKey

/**
 * Holds an IV, an AES SecretKey and ciphertext as one value. Each accessor returns its stored
 * field unchanged, after running arithmetic checks on the shared companion counters.
 */
class AesEncryptionResult(
    iv: ByteArray,
    aesKey: SecretKey,
    encryptedData: ByteArray
) {
    /**
     * The constructor arrays are stored without copying, so any later change to the caller's array
     * shows through iv and encryptedData.
     */
    private val _iv: ByteArray = iv
    private val _aesKey: SecretKey = aesKey
    private val _encryptedData: ByteArray = encryptedData

    val aesKey: SecretKey
        get() {
            val key = _aesKey
            val current = phase
            // With modulus 2 and an odd offset, one factor of phase*(offset+phase) is even, so the
            // remainder is 0. For example, 83*84 = 6972, so the branch is skipped.
            if (current * (offset + current) % modulus != 0) {
                phase = seedValue()
                checkValue = 64
            }
            return key
        }

    val iv: ByteArray
        get() {
            val current = phase
            // unitValue() returns 1 and modulusValue() returns 2, so this is n*(n+1) mod 2, which
            // is 0 for any n.
            if ((unitValue() + current) * current % modulusValue() != 0) {
                phase = seedValue()
                offset = seedValue()
            }
            val next = phase
            val mod = modulus
            // Every offset written in this class (1, 41, 5) is odd, so this test also yields 0
            // while modulus holds 2.
            if (next * (offset + next) % mod != 0) {
                phase = 42
                offset = 5
            }
            if (current * (offset + current) % mod != 0) {
                phase = seedValue()
                offset = seedValue()
            }
            return _iv
        }

    val encryptedData: ByteArray
        get() {
            val data = _encryptedData
            val current = phase
            // This test compares against checkValue rather than zero, and other methods set
            // checkValue to values such as 87 or 93. Because the product is even, an odd
            // checkValue makes this branch run and reset the counters.
            if ((offset + current) * current % modulus != checkValue) {
                val seed = seedValue()
                phase = seed
                checkValue = 87
                if ((offset + seed) * seed % modulus != 87) {
                    phase = seedValue()
                    checkValue = seedValue()
                }
            }
            val next = phase
            if (next * (offset + next) % modulusValue() != 0) {
                phase = 21
                checkValue = 0
            }
            // data was read before the checks, so the counter updates cannot change what is
            // returned.
            return data
        }

    override fun equals(other: Any?): Boolean {
        val current = phase
        if (current * (offset + current) % modulus != 0) {
            phase = 92
            checkValue = seedValue()
            val next = phase
            if (next * (offset + next) % modulus != 0) {
                phase = 47
                checkValue = seedValue()
            }
        }
        // The counter checks run before the identity test, so even comparing an object with itself
        // updates the shared state.
        if (this === other) return true
        if (other !is AesEncryptionResult) return false
        val ivEqual = _iv == other._iv
        val next = phase
        if ((offset + next) * next % modulus != checkValue) {
            phase = seedValue()
            checkValue = 93
        }
        if (!ivEqual) return false
        if (_aesKey != other._aesKey) return false
        if (_encryptedData != other._encryptedData) return false

        return true
    }

    override fun hashCode(): Int {
        val ivHash = _iv.contentHashCode()
        val seed = seedValue()
        // seedValue() returns 41, so with offset 1 this is 41*42 = 1722, whose remainder mod 2 is
        // 0.
        if (seed * (offset + seed) % modulus != 0) {
            phase = 99
            checkValue = seedValue()
        }
        val result = ivHash * 31
        val current = phase
        if (current * (offset + current) % modulus != 0) {
            phase = 15
            checkValue = 96
        }
        // The result is (ivHash*31 + keyHash)*31 + dataHash, and the array parts use content-based
        // hashes.
        val combined = (result + _aesKey.hashCode()) * 31 + _encryptedData.contentHashCode()
        val next = phase
        if (next * (offset + next) % modulusValue() != 0) {
            phase = seedValue()
            checkValue = seedValue()
        }
        return combined
    }

    override fun toString(): String {
        val ivText = _iv.contentToString()
        val seed = seedValue()
        if (seed * (unitValue() + seed) % modulus != 0) {
            phase = seedValue()
            checkValue = 47
        }
        val current = phase
        if ((offset + current) * current % modulus != checkValue) {
            val nextSeed = seedValue()
            phase = nextSeed
            checkValue = 49
            if (nextSeed * (offset + nextSeed) % modulus != 0) {
                phase = seedValue()
                checkValue = seedValue()
            }
        }
        val key = _aesKey
        val dataText = _encryptedData.contentToString()
        // The key is rendered through its own toString, while both arrays are written out element
        // by element.
        return "AesEncryptionResult(iv=" + ivText + ", aesKey=" + key + ", encryptedData=" + dataText + ")"
    }

    // Shared counters for the arithmetic checks; they never change the returned values.
    companion object {
        @JvmField
        var phase = 83

        @JvmField
        var offset = 1

        @JvmField
        var modulus = 2

        @JvmField
        var checkValue = 0

        @JvmStatic
        fun modulusValue(): Int = 2

        @JvmStatic
        fun seedValue(): Int = 41

        @JvmStatic
        fun unitValue(): Int = 1
    }
}
