/*
 * Turns collections into other shapes: concatMapValues flattens a map's values into one
 * pipe-separated string, and convertListToMap builds a new HashMap by applying a key mapper and a
 * value mapper to each item.
 */
package com.evtetec.tdstoo.utils;

import app.functional.CategoryMapper;

import org.jsoup.internal.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {

    private CollectionUtils() {
        // keep private - CollectionUtils should not be instantiated
    }

    public static <Key, Value> String concatMapValues(Map<Key, Value> map) {
        Set<Map.Entry<Key, Value>> entrySet = map.entrySet();
        List<String> entryStringSet = new ArrayList<>(entrySet.size());
        for (Map.Entry<Key, Value> entry : entrySet) {
            // Values follow the map's own iteration order, so {a=1, b=2} in a LinkedHashMap gives
            // "1|2"; every value must be non-null, since toString is called on each.
            entryStringSet.add(entry.getValue().toString());
        }
        return StringUtil.join(entryStringSet, "|");
    }

    /**
     * Each item goes through both mappers. A duplicate key keeps the value of the last item.
     */
    public static <K, V, U> Map<K, V> convertListToMap(Collection<U> categoryList,
                                                       CategoryMapper<U, K> keyMapper,
                                                       CategoryMapper<U, V> valueMapper) {
        // A new HashMap is built on each call, so the result has no defined key order.
        Map<K, V> map = new HashMap<>();
        for (U categoryItem : categoryList) {
            map.put(keyMapper.apply(categoryItem), valueMapper.apply(categoryItem));
        }
        return map;
    }
}
