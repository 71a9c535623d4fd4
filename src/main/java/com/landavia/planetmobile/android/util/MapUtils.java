/*
 * Builds small maps as unmodifiable views over a HashMap, so iteration order does not follow the
 * argument order.
 */
package com.landavia.planetmobile.android.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils
{
    public static <K, V> Map<K, V> singletonMap(K key, V value)
    {
        Map<K, V> m = new HashMap<>(1);
        m.put(key, value);
        return Collections.unmodifiableMap(m);
    }

    public static <K, V> Map<K, V> twoEntryMap(K key1, V value1, K key2, V value2)
    {
        Map<K, V> m = new HashMap<>(2);
        // Equal keys collapse into one entry holding the later value, so twoEntryMap("a", 1, "a",
        // 2) holds only a=2.
        m.put(key1, value1);
        m.put(key2, value2);
        return Collections.unmodifiableMap(m);
    }

    public static <K, V> Map<K, V> threeEntryMap(K key1, V value1, K key2, V value2, K key3, V value3)
    {
        Map<K, V> m = new HashMap<>(3);
        m.put(key1, value1);
        m.put(key2, value2);
        m.put(key3, value3);
        return Collections.unmodifiableMap(m);
    }
}
