/*
 * A multimap that keeps each key's values in a fresh List from a supplied factory, on top of the
 * map-based storage in MapBasedMultimap. Its map and key-set views are chosen to match the backing
 * map's type. A navigable backing map, such as the TreeMap the constructor takes, therefore yields
 * navigable views.
 */
package com.easy.stro.clean;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class ListFactoryMultimap<K, V> extends MapBasedMultimap<K, V> {
    /**
     * Marked transient, so default Java serialization leaves the factory out.
     */
    public transient ValueSupplier<? extends List<V>> factory;

    public ListFactoryMultimap(TreeMap treeMap, ListFactory listFactory) {
        super(treeMap);
        this.factory = listFactory;
    }

    /** Each key's values go in a list from the factory. */
    @Override
    protected final Collection<V> createCollection() {
        return this.factory.get();
    }

    @Override
    public final Map<K, Collection<V>> createAsMap() {
        Map<K, Collection<V>> map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
        // In the other order, the navigable view would never be chosen.
        if (map instanceof NavigableMap) {
            return new MultimapBase.NavigableAsMap((NavigableMap) this.map);
        }
        return map instanceof SortedMap ? new MultimapBase.SortedAsMap((SortedMap) this.map) : new MultimapBase.AsMap(this.map);
    }

    @Override
    public final Set<K> createKeySet() {
        Map<K, Collection<V>> map = this.map;
        if (map instanceof NavigableMap) {
            return new MultimapBase.NavigableKeySet((NavigableMap) this.map);
        }
        return map instanceof SortedMap ? new MultimapBase.SortedKeySet((SortedMap) this.map) : new MultimapBase.KeySet(this.map);
    }
}
