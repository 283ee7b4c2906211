/*
 * Reads a JSON number as a double and rounds it to an Int, with halves rounded up. A null element
 * gives 0.
 */
package com.evtetec.tdstoo.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Represents the deserializer for ensuring integer values.
 */
class IntegerPropertyDeserializer : JsonDeserializer<Int> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        val value = if (json != null) {
            roundBigDecimal(BigDecimal(json.asDouble))
        } else BigDecimal(0)
        return value.toInt()
    }

    private fun roundBigDecimal(bigDecimalValue: BigDecimal): BigDecimal {
        // For example, 2.5 has remainder 0.5 and rounds UP to 3, while 2.4 rounds DOWN to 2. A
        // negative value has a negative remainder, so -2.7 takes DOWN, toward zero, and gives -2.
        return if (bigDecimalValue.remainder(BigDecimal.ONE) < BigDecimal(0.5)) {
            bigDecimalValue.setScale(0, RoundingMode.DOWN)
        } else {
            bigDecimalValue.setScale(0, RoundingMode.UP)
        }
    }
}
