/*
 * Wraps a map or one of its key sets in Guava forwarding classes, so each public method of a
 * wrapper goes straight to the object that delegate() returns. The six nested classes share no
 * state. Each keeps one final reference, set in its constructor, and adds no behavior of its own,
 * so a subclass can override single methods while every other call still reaches the wrapped map
 * or key set.
 */
package com.easy.stro.clean;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ForwardingNavigableMap;
import com.google.common.collect.ForwardingNavigableSet;
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ForwardingSortedMap;
import com.google.common.collect.ForwardingSortedSet;

import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * The views a MapBasedMultimap gives of its backing map: asMap views (plain, sorted, navigable)
 * and key-set views, each reading and writing through to the map.
 */
public final class MultimapBase {
    /**
     * Only a namespace for the nested classes; it is never instantiated.
     */
    private MultimapBase() {
    }

    public static class AsMap<K, V> extends ForwardingMap<K, V> {
        private final Map<K, V> map;

        public AsMap(Map<K, V> map) {
            this.map = map;
        }

        @Override
        protected Map<K, V> delegate() {
            return map;
        }
    }

    public static class SortedAsMap<K, V> extends ForwardingSortedMap<K, V> {
        private final SortedMap<K, V> map;

        public SortedAsMap(SortedMap<K, V> map) {
            this.map = map;
        }

        @Override
        protected SortedMap<K, V> delegate() {
            return map;
        }
    }

    public static class NavigableAsMap<K, V> extends ForwardingNavigableMap<K, V> {
        private final NavigableMap<K, V> map;

        public NavigableAsMap(NavigableMap<K, V> map) {
            this.map = map;
        }

        @Override
        protected NavigableMap<K, V> delegate() {
            return map;
        }
    }

    public static class KeySet<K> extends ForwardingSet<K> {
        private final Set<K> keys;

        /**
         * Takes map.keySet() once; as a Map view it keeps showing later additions and removals in
         * the map, and removing a key through it removes that entry from the map.
         */
        public KeySet(Map<K, ?> map) {
            this.keys = map.keySet();
        }

        @Override
        protected Set<K> delegate() {
            return keys;
        }
    }

    public static class SortedKeySet<K> extends ForwardingSortedSet<K> {
        private final SortedSet<K> keys;

        public SortedKeySet(SortedMap<K, ?> map) {
            // The cast needs the map's keySet() to return a SortedSet at runtime, as TreeMap's
            // does; otherwise construction throws ClassCastException.
            this.keys = (SortedSet<K>) map.keySet();
        }

        @Override
        protected SortedSet<K> delegate() {
            return keys;
        }
    }

    public static class NavigableKeySet<K> extends ForwardingNavigableSet<K> {
        private final NavigableSet<K> keys;

        public NavigableKeySet(NavigableMap<K, ?> map) {
            // navigableKeySet() is already typed as NavigableSet, so unlike SortedKeySet no cast
            // is needed.
            this.keys = map.navigableKeySet();
        }

        @Override
        protected NavigableSet<K> delegate() {
            return keys;
        }
    }
}
