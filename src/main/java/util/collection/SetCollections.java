/*
 * Adapts an ArraySet to the MapCollections callbacks so its KeySet view can act as the set's
 * iterator. Keys and values both resolve to the set's elements, putEntry adds the key, and the
 * map-only operations asMap and setValueAt throw UnsupportedOperationException.
 */
package util.collection;

import java.util.Map;

public final class SetCollections extends MapCollections<Object, Object> {
    public final ArraySet collection;

    public SetCollections(ArraySet collection) {
        this.collection = collection;
    }

    @Override
    public final Map<Object, Object> asMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int count() {
        return collection.size;
    }

    @Override
    public final int indexOfKey(Object key) {
        return collection.indexOf(key);
    }

    @Override
    public final int indexOfValue(Object value) {
        return collection.indexOf(value);
    }

    @Override
    public final void putEntry(Object key, Object value) {
        collection.add(key);
    }

    @Override
    public final void removeEntryAt(int index) {
        collection.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final void clearAll() {
        collection.clear();
    }

    /**
     * offset is ignored, so a key slot and a value slot both return the same element.
     */
    @Override
    public final Object entryAt(int index, int offset) {
        return collection.array[index];
    }
}
