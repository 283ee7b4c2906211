/*
 * Turns a raw products string into a list of maps shaped by a JSON template with $n placeholders.
 * The constructor copies the separators, the template and the eVar and event settings from a
 * ProductsConfiguration. parseProducts splits the raw string into products and fields and pulls
 * the eVar and event fields out into maps. It then substitutes the remaining fields into a fresh
 * walk of the template, one position per pass, with a final pass for the eVar map. Event names are
 * grouped under hundred-wide range names, and if any product cannot be parsed the whole call
 * returns a single error map holding the raw input.
 */
package com.evtetec.wdpro.analytics.products

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Singleton

/**
 * This class contains the logic to parse the raw products string.
 * All configurations are provided by the given ProductsConfiguration.
 */

const val PLACEHOLDER_IDENTIFIER = "$"

/**
 * Event grouping takes the range of events in a product.
 * n00 -> (n - 1)01 to n00
 * 200 -> 101 to 200
 * 234 -> 201 to 300
 */
const val EVENT_IDENTIFIER = "event"
/**
 * $0 is replaced by the range start and $1 by the range end; they stay literal because a digit
 * cannot start a Kotlin string template.
 */
const val EVENT_GROUPING_RANGE_PLACEHOLDER = "event$0to$1"
const val EVENT_VALUE_IDENTIFIER = "value"

@Singleton
public class ProductsCustomFormattingUtil constructor(productsConfiguration: ProductsConfiguration) {

    companion object {
        /**
         * Fallback configuration: products are split by commas and fields by semicolons, and field
         * 5 holds eVars as key=value pairs joined by pipes, while field 4 holds events the same
         * way. The template places fields 0 to 3 as category, SKU, quantity and price, merges
         * events into the analytics object through the $4 key and puts the eVar map at $5.
         */
        val defaultConfig = ProductsConfiguration(
                        TemplateCustomConfiguration("productListItems", ",", ";", listOf<DynamicDataConfiguration>
                                (
                                DynamicDataConfiguration(
                                    5, "key-value", "|", "="
                                ),
                                DynamicDataConfiguration(
                                    4, "event", "|", "=", "value", "100", EVENT_GROUPING_RANGE_PLACEHOLDER
                                )
                            )
                        ), "{\"productCategories\":[{\"categoryID\":\"$0\"}],\"SKU\":\"$1\"," +
                        "\"name\":\"\",\"priceTotal\":$3," +
                        "\"quantity\":$2," +
                        "\"currencyCode\":\"USD\"," +
                        "\"_experience\":{\"analytics\":{$4\"customDimensions\":{\"eVars\":$5}}}}")
    }

    /**
     * Lenient parsing lets the template hold unquoted placeholders such as $3 and the $4-prefixed
     * key, which strict JSON would reject.
     */
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    public val masterKey: String
    private val productsSeparator: String
    private val dataSeparator: String
    private val template: String
    private val eVarAndEventMapsConfiguration: EVarAndEventMapsConfiguration

    init {
        val masterKey = productsConfiguration.templateCustomConfiguration.masterKey
        // An empty master key falls back to productList.
        this.masterKey = if (masterKey.isEmpty()) "productList" else masterKey
        productsSeparator = productsConfiguration.templateCustomConfiguration.productsSeparator
        dataSeparator = productsConfiguration.templateCustomConfiguration.dataSeparator
        template = productsConfiguration.template
        val dynamic = productsConfiguration.templateCustomConfiguration.dynamicDataConfiguration
        // With no dynamic entries the defaults of EVarAndEventMapsConfiguration apply; otherwise
        // entry 0 configures eVars and entry 1 configures events, so a non-empty list needs at
        // least two entries. Missing optional event settings become the text null.
        eVarAndEventMapsConfiguration = if (dynamic.isEmpty()) {
            EVarAndEventMapsConfiguration()
        } else {
            EVarAndEventMapsConfiguration(
                dynamic[0].position,
                dynamic[0].type,
                dynamic[0].dataSeparator,
                dynamic[0].keyValueSeparator,
                dynamic[1].position,
                dynamic[1].type,
                dynamic[1].dataSeparator,
                dynamic[1].keyValueSeparator,
                dynamic[1].valueKey ?: "null",
                dynamic[1].eventGroupingRange ?: "null",
                dynamic[1].eventGroupingName ?: "null"
            )
        }
    }

    /**
     * Maps an event name to its hundred-wide group name by filling eventGroupingName; a name whose
     * remainder after removing "event" is not an integer is returned unchanged. Multiples of 100
     * close a range, so event234 gives 201 to 300, event200 gives 101 to 200 and event5 gives 1 to
     * 100; with the grouping name event$0to$1 the first becomes event201to300.
     */
    private fun calculateEventNameRangeAsString(eventName: String): String {
        val eventNumber: Int
        try {
            eventNumber = eventName.replace(EVENT_IDENTIFIER, "").toInt()
        } catch (e: NumberFormatException) {
            return eventName
        }

        val hundreds = eventNumber / 100
        // The sign test picks negative numbers that are not whole hundreds, where integer division
        // rounds toward zero, and steps one lower to floor instead, e.g. -150 gives -1 and then
        // -2.
        val negativeSpecialCase = if ((eventNumber xor 100) < 0 && hundreds*100 != eventNumber)
            hundreds - 1
        else
            hundreds

        val multiplierStart: Int = if (eventNumber % 100 == 0) {
            negativeSpecialCase - 1
        } else {
            negativeSpecialCase
        }
        val multiplierEnd = multiplierStart + 1

        var eventNameRangeStart = multiplierStart.toString() + "01"
        // A start of 0 would give 001, so the first range begins at 1.
        if (multiplierStart == 0) {
            eventNameRangeStart = "1"
        }

        val eventNameRangeEnd = multiplierEnd.toString() + "00"
        return eVarAndEventMapsConfiguration.eventGroupingName
            .replace("$0", eventNameRangeStart)
            .replace("$1", eventNameRangeEnd)
    }

    /**
     * Parses the template into nested maps and lists; an empty template yields an empty map and so
     * empty products.
     */
    private fun getTemplateMap(): MutableMap<String, Any> {
        if (template.isEmpty()) {
            return mutableMapOf()
        }
        return gson.fromJson(template, MutableMap::class.java) as MutableMap<String, Any>
    }

    /**
     * Builds a new map with every value passed through the sub-processor, so the map passed in is
     * never modified and the parsed template can be reused for each product.
     */
    private fun mapSearchAndReplace(
        mapBeingSearched: Map<String, Any>,
        placeholder: String,
        finalValue: String,
        eVarMap: Map<String, String> = emptyMap(),
        eventMap: Map<String, Map<String, Map<String, Number>>> = emptyMap()
    ): MutableMap<String, Any> {
        val returnMap = mutableMapOf<String, Any>()
        for ((key, value) in mapBeingSearched) {
            returnMap[key] = mapSearchAndReplaceSubProcessor(mapBeingSearched, key, value, placeholder, finalValue, eVarMap, eventMap)
        }
        return returnMap
    }

    private fun mapSearchAndReplaceSubProcessor(
        mapBeingSearched: Map<String, Any>,
        key: String,
        value: Any?,
        placeholder: String,
        finalValue: String,
        eVarMap: Map<String, String> = emptyMap(),
        eventMap: Map<String, Map<String, Map<String, Number>>>
    ): Any {
        // Numbers pass through, strings equal to $ plus the placeholder are replaced, lists and
        // maps are walked recursively with the parent key, and any other value, such as null or a
        // boolean, becomes an empty string.
        return when (value) {
            is Number -> value
            is String -> when {
                // The eVar placeholder is replaced by the whole eVar map
                value == PLACEHOLDER_IDENTIFIER + placeholder && eVarMap.isNotEmpty() -> eVarMap
                // Only exact matches are replaced, so $1 never touches $10 or a longer string.
                value == PLACEHOLDER_IDENTIFIER + placeholder -> finalValue
                // Quantity and price strings that parse as numbers become Int when whole, else
                // Double. A field filled on one pass is still a string and is converted on the
                // next pass, e.g. quantity 3 becomes Int 3 and price 10.5 becomes a Double;
                // non-numeric text stays as it is.
                key == "quantity" || key == "priceTotal" -> when {
                    value.toDoubleOrNull() != null -> value.toIntOrNull() ?: value.toDouble()
                    else -> value
                }
                else -> value
            }
            is List<*> -> {
                val clone: MutableList<Any?> = value.toMutableList()
                for ((i, item) in value.withIndex()) {
                    clone[i] = mapSearchAndReplaceSubProcessor(
                        mapBeingSearched,
                        key,
                        item,
                        placeholder,
                        finalValue,
                        eVarMap,
                        eventMap
                    )
                }
                clone
            }
            is Map<*, *> -> {
                /**
                 *  when a key of this map starts with the event placeholder,
                 *  e.g. "$4", the event map is merged into this map
                 *  with the placeholder stripped from its keys
                 **/
                for (eventKey in value.keys) {
                    eventKey as String
                    // Lenient parsing reads $4 followed by a quoted name as one key, so the
                    // placeholder and quote marks are stripped to leave the name. The event map is
                    // then merged into this same map, and template entries win when keys clash.
                    if (eventKey.startsWith(PLACEHOLDER_IDENTIFIER + eVarAndEventMapsConfiguration.eventPosition)) {
                        val eventMapTwo = mutableMapOf<String, Any?>()
                        for ((subEventKey, subValue) in value.entries) {
                            subEventKey as String
                            val newEventKey = subEventKey.replace(
                                PLACEHOLDER_IDENTIFIER + eVarAndEventMapsConfiguration.eventPosition,
                                ""
                            ).replace("\"", "")
                            eventMapTwo[newEventKey] = subValue
                        }
                        // The merged map is walked again so its remaining placeholders are
                        // replaced too; after this pass the $4 key is gone, so later passes do not
                        // merge again.
                        return mapSearchAndReplace((eventMap + (eventMapTwo as MutableMap<String, Any>)).toMutableMap(),
                            placeholder, finalValue, eVarMap, eventMap)
                    }
                }
                return mapSearchAndReplace(value as MutableMap<String, Any>, placeholder, finalValue, eVarMap,
                    eventMap)
            }

            else -> ""
        }
    }

    /**
     * Splits the raw string into products and each product into fields. For each product it
     * returns the remaining positional fields, the events grouped by range name, and the eVars. An
     * empty product separator, or any product with too few fields to reach the eVar position,
     * returns an empty list, which parseProducts reports as an error.
     */
    private fun rawProductsToProductListInfo(rawProducts: String): List<Triple<MutableList<String>,
            MutableMap<String, MutableMap<String, MutableMap<String, Number>>>, MutableMap<String, String>>> {
        if (productsSeparator.isEmpty()) {
            return mutableListOf()
        }
        val splitProductString = rawProducts.split(productsSeparator)
        val returnList =
            mutableListOf<Triple<MutableList<String>, MutableMap<String, MutableMap<String,
                    MutableMap<String, Number>>>, MutableMap<String, String>>>()

        for (product in splitProductString) {
            val dataList = product.split(dataSeparator).toMutableList()
            // if price total is empty , output 0.00
            if (dataList.size > 3 && dataList[3].isEmpty()) {
                // An empty price is given as 0.00 so the later numeric conversion yields 0.0.
                dataList[3] = "0.00"
            }
            // Check if eVar exists in this event
            if (dataList.size <= eVarAndEventMapsConfiguration.eVarPosition) {
                return mutableListOf()
            }

            // The eVar field is removed before the event field; with the default positions 5 and 4
            // that removal leaves the event index unchanged, and the fields left at 0 to 3 line up
            // with $0 to $3 in the template.
            val eVarList = dataList.removeAt(eVarAndEventMapsConfiguration.eVarPosition)
            val numericEvarMap = mutableMapOf<String, String>()
            eVarList.split(eVarAndEventMapsConfiguration.eVarDataSeparator).forEach { eVar ->
                val dataSplit = eVar.split(eVarAndEventMapsConfiguration.eVarKeyValueSeparator)
                // Parts without a key-value separator are dropped and a repeated key keeps its
                // last value, e.g. eVar1=a|eVar2=b gives {eVar1=a, eVar2=b}.
                if (dataSplit.size >= 2) {
                    numericEvarMap[dataSplit[0]] = dataSplit[1]
                }
            }
            val eventListRaw = dataList.removeAt(eVarAndEventMapsConfiguration.eventPosition)
            val eventListMap = mutableMapOf<String, MutableMap<String, MutableMap<String, Number>>>()
            eventListRaw.split(eVarAndEventMapsConfiguration.eventDataSeparator).forEach { event ->
                val eventItemList = event.split(eVarAndEventMapsConfiguration.eventKeyValueSeparator)
                // An empty event field splits into one empty name and adds no events.
                if(eventItemList[0].isEmpty()){
                    return@forEach
                }
                val eventNumber: Number =
                    eventItemList[1].toIntOrNull() ?: eventItemList[1].toDouble()
                val eventNumberName = calculateEventNameRangeAsString(eventItemList[0])
                val subEventMap = mutableMapOf(EVENT_VALUE_IDENTIFIER to eventNumber)
                // Events in the same hundred share one group, e.g. event234=3|event250=1 gives
                // {event201to300={event234={value=3}, event250={value=1}}} with the grouping name
                // event$0to$1.
                if(eventListMap.containsKey(eventNumberName)){
                    eventListMap[eventNumberName]?.set(eventItemList[0], subEventMap)
                } else {
                    eventListMap[eventNumberName] = mutableMapOf(eventItemList[0] to subEventMap)
                }
            }
            returnList.add(Triple(dataList, eventListMap, numericEvarMap))
        }
        return returnList.toMutableList()
    }

    /**
     * Returns one filled template map per product, an empty list for null input, or one error map
     * with the raw input when parsing fails.
     */
    fun parseProducts(rawProducts: String?): List<Map<String, Any>> {
        if (rawProducts == null) {
            return listOf()
        }

        val listReturn = mutableListOf<Map<String, Any>>()
        val templateMap = getTemplateMap()
        val productListInfo = rawProductsToProductListInfo(rawProducts)
        if (productListInfo.isEmpty()) {
            return listOf(
                mutableMapOf(
                    "errorMessage" to "Unable to format products", "&&products" to rawProducts
                )
            )
        }
        for ((stringList, eventMap, eVarMap) in productListInfo) {
            var valueList = templateMap.toMutableMap()
            // Each position i replaces $i with that field; the event map is passed along so the $4
            // key is merged on the first pass.
            for ((position, obj) in stringList.withIndex()) {
                valueList = mapSearchAndReplace(valueList, "$position", obj, emptyMap(), eventMap)
            }
            // The last pass swaps the eVar placeholder for the whole eVar map, or for an empty
            // string when the product has no eVars; it also converts the price filled on the
            // previous pass.
            valueList =
                mapSearchAndReplace(
                    valueList, "${eVarAndEventMapsConfiguration.eVarPosition}", "",
                    eVarMap = eVarMap
                ).toMutableMap()
            listReturn.add(valueList)
        }
        return listReturn
    }
}
