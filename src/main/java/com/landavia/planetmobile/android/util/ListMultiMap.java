/*
 * HashMap from each key to an ArrayList of values, where a fresh list is stored per key and
 * duplicate values are kept.
 */
package com.landavia.planetmobile.android.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ListMultiMap<K, V> extends HashMap<K, Collection<V>> implements MultiMap<K, V>
{
    @Override
    public void add(K key, V value)
    {
        if(!containsKey(key)) {
            super.put(key, new ArrayList<>());
        }
        get(key).add(value);
    }

    // Appends the values to the existing collection instead of replacing it
    @Override
    public Collection<V> put(K key, Collection<V> value)
    {
        if(!containsKey(key)) {
            super.put(key, new ArrayList<>());
        }
        get(key).addAll(value);
        // Returns the argument rather than a previous value: put(k, [a]) then put(k, [b]) leaves
        // [a, b] under k.
        return value;
    }

}
