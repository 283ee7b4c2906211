// Stand-in for androidx.room:room-runtime (RelationUtil): fetches a large relation map in chunks of at most
// 999 keys (SQLite's bound argument limit).
package androidx.room.util;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationUtil {
    private static final int MAX_BIND_PARAMETER_CNT = 999;

    private RelationUtil() {
    }

    public static <K, V> void recursiveFetchArrayMap(ArrayMap<K, V> map, boolean isRelationCollection,
            Function1<ArrayMap<K, V>, Unit> fetchBlock) {
        ArrayMap<K, V> tmpMap = new ArrayMap<>(MAX_BIND_PARAMETER_CNT);
        int count = 0;
        int mapIndex = 0;
        int limit = map.size();
        while (mapIndex < limit) {
            if (isRelationCollection) {
                tmpMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
            } else {
                tmpMap.put(map.keyAt(mapIndex), null);
            }
            mapIndex++;
            count++;
            if (count == MAX_BIND_PARAMETER_CNT) {
                fetchBlock.invoke(tmpMap);
                if (!isRelationCollection) {
                    map.putAll((java.util.Map<? extends K, ? extends V>) tmpMap);
                }
                tmpMap.clear();
                count = 0;
            }
        }
        if (count > 0) {
            fetchBlock.invoke(tmpMap);
            if (!isRelationCollection) {
                map.putAll((java.util.Map<? extends K, ? extends V>) tmpMap);
            }
        }
    }
}
