/*
 * Adds java.util.Map views on top of SimpleArrayMap. entrySet, keySet and values share one
 * MapCollections, created on first use, whose callbacks route back to this map's indexed storage,
 * and each view is cached in it, so repeated calls return the same objects. The copy constructor
 * fills the map from a non-null SimpleArrayMap, and putAll reserves room for all incoming entries
 * before inserting them one by one.
 */
package util.collection;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map whose keys and values are stored pairwise in a single array.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    /**
     * Stays null until one of the collection views is first requested.
     */
    public MapCollections<K, V> collections;

    /**
     * A null source leaves the map empty.
     */
    public ArrayMap(SimpleArrayMap map) {
        if (map != null) {
            putAll(map);
        }
    }

    public ArrayMap() {
        super();
    }

    @Override
    final public Set<Map.Entry<K, V>> entrySet() {
        MapCollections<K, V> collections = getCollections();
        if (collections.entrySet == null) {
            collections.entrySet = collections.new EntrySet();
        }
        return collections.entrySet;
    }

    @Override
    final public Set<K> keySet() {
        MapCollections<K, V> collections = getCollections();
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet;
    }

    final public MapCollections<K, V> getCollections() {
        if (collections == null) {
            collections = new MapCollections<K, V>() {
                @Override
                public final Map<K, V> asMap() {
                    return ArrayMap.this;
                }

                @Override
                public final int count() {
                    // Reads the inherited size field directly.
                    return ArrayMap.this.size;
                }

                @Override
                public final int indexOfKey(Object key) {
                    return ArrayMap.this.indexOfKey(key);
                }

                @Override
                public final int indexOfValue(Object value) {
                    return ArrayMap.this.indexOfValue(value);
                }

                @Override
                public final void putEntry(K key, V value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                public final void removeEntryAt(int index) {
                    ArrayMap.this.removeAt(index);
                }

                @Override
                public final V setValueAt(int offset, V newValue) {
                    return ArrayMap.this.setValueAt(offset, newValue);
                }

                @Override
                public final void clearAll() {
                    ArrayMap.this.clear();
                }

                @Override
                public final Object entryAt(int index, int offset) {
                    // Keys and values alternate in the array, key at 2*index and value at
                    // 2*index+1, so offset 0 selects the key and 1 the value. Example: index 3
                    // with offset 1 reads array[7].
                    return ArrayMap.this.array[(index << 1) + offset];
                }
            };
        }

        return collections;
    }

    @Override
    final public void putAll(Map<? extends K, ? extends V> map) {
        int size = this.size;
        // Reserves capacity for every incoming entry at once so the puts below do not grow the
        // array step by step. If keys repeat existing ones, the reservation is larger than the
        // final size.
        ensureCapacity(map.size() + size);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    final public Collection<V> values() {
        MapCollections<K, V> mapCollections = getCollections();
        if (mapCollections.values == null) {
            mapCollections.values = mapCollections.new ValuesCollection();
        }
        return mapCollections.values;
    }
}
