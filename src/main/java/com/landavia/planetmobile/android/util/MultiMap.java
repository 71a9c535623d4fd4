/*
 * Map from each key to a collection, with add appending one value.
 */
package com.landavia.planetmobile.android.util;

import java.util.Collection;
import java.util.Map;

public interface MultiMap<K, V> extends Map<K, Collection<V>>
{
    void add(K key, V value);

}
