package com.landavia.planetmobile.android.api2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Provides fluent API for building parametrized java types. It is especially needed
 * for providing generic type information for deserialization.
 *
 * @param <T> The type being built.
 */
public abstract class TypeToken<T> {

    /**
     * Creates new TypeToken for the given class.
     *
     * @param type type for the new TypeToken
     * @param <T>  The desired type
     * @return new TypeToken instance
     */
    public static <T> TypeToken<T> of(final Class<T> type) {
        // The token's type is the raw class itself, so no generic arguments are carried; use
        // listOf or mapOf for parameterized types.
        return new TypeToken<T>() {
            @Override
            public Type getType() {
                return type;
            }
        };
    }

    /**
     * Creates new TypeToken for lists of elements of type of given class.
     *
     * @param elementClass given elements class
     * @param <T>          type of lists' elements
     * @return new TypeToken for lists of type of given class
     */
    public static <T> TypeToken<List<T>> listOf(final Class<T> elementClass) {
        return new ListTypeToken<>(elementClass);
    }

    /**
     * Creates new TypeToken for maps of given key and value class types
     *
     * @param keyClass   type of the keys' class
     * @param valueClass type of the values' class
     * @param <K>        key type
     * @param <V>        value type
     * @return new TypeToken for map of given key and value class types
     */
    public static <K, V> TypeToken<Map<K, V>> mapOf(final Class<K> keyClass, final Class<V> valueClass) {
        return new MapTypeToken<>(keyClass, valueClass);
    }

    /**
     * Returns associated Type object
     *
     * @return associated type
     */
    public abstract Type getType();

    /**
     * Acts as its own ParameterizedType, so Gson sees Map<keyClass, valueClass> rather than a raw
     * Map.
     */
    private static class MapTypeToken<K,V> extends TypeToken<Map<K, V>> implements ParameterizedType {
        private final Class<K> keyClass;
        private final Class<V> valueClass;

        MapTypeToken(Class<K> keyClass, Class<V> valueClass) {
            this.keyClass = keyClass;
            this.valueClass = valueClass;
        }

        @Override
        public Type getType() {
            return this;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {keyClass, valueClass};
        }

        @Override
        public Type getOwnerType() {
            // Null because Map is a top-level interface with no enclosing type.
            return null;
        }

        @Override
        public Type getRawType() {
            return Map.class;
        }
    }

    /**
     * Acts as its own ParameterizedType, so Gson sees List<elementClass>. For example,
     * listOf(String.class) deserializes into a List of String.
     */
    private static class ListTypeToken<T> extends TypeToken<List<T>> implements ParameterizedType {
        private final Class<T> elementClass;

        ListTypeToken(Class<T> elementClass) {
            this.elementClass = elementClass;
        }

        @Override
        public Type getType() {
            return this;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {elementClass};
        }

        @Override
        public Type getOwnerType() {
            // Null because List is a top-level interface with no enclosing type.
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
