package com.easy.stro.clean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A multimap kept in a map from each key to the collection of its values (Guava keeps its own such
 * base package-private). A subclass says which views asMap and keySet give.
 */
public abstract class MapBasedMultimap<K, V> {
    public final Map<K, Collection<V>> map;
    private Map<K, Collection<V>> asMap;
    private Set<K> keySet;

    protected MapBasedMultimap(Map map) {
        this.map = map;
    }

    public abstract Map<K, Collection<V>> createAsMap();

    public abstract Set<K> createKeySet();

    /** A new, empty collection for a key's values (ListFactoryMultimap takes its lists from its factory). */
    protected Collection<V> createCollection() {
        return new ArrayList<>();
    }

    public boolean put(K key, V value) {
        Collection<V> values = map.get(key);
        if (values == null) {
            values = createCollection();
            map.put(key, values);
        }
        return values.add(value);
    }

    /** The values under [key]; empty when there are none. */
    public Collection<V> get(K key) {
        Collection<V> values = map.get(key);
        return values != null ? Collections.unmodifiableCollection(values) : Collections.<V>emptyList();
    }

    public Map<K, Collection<V>> asMap() {
        if (asMap == null) {
            asMap = createAsMap();
        }
        return asMap;
    }

    public Set<K> keySet() {
        if (keySet == null) {
            keySet = createKeySet();
        }
        return keySet;
    }
}
