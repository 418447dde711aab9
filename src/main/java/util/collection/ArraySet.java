/*
 * Keeps a set in two parallel arrays: hashes sorted ascending, and array holding each element at
 * its hash's index. Lookups binary-search the hash, then scan neighbours with the same hash using
 * equals. A miss returns the bitwise complement of the insertion point, which add decodes with ~.
 * Arrays of length 4 and 8 are pooled in static linked caches shared by all instances and guarded
 * by the class lock: recycle pushes them and allocArrays pops them. Iteration goes through a
 * SetCollections created on first use, and its KeySet is cached.
 */
package util.collection;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Set kept as a sorted array of hash codes alongside an array of the elements.
 */
final public class ArraySet<E> implements Collection<E>, Set<E> {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Head of a linked chain of spare length-4 arrays: slot 0 of each links to the next cached
     * array and slot 1 holds its paired int array.
     */
    public static Object[] sBaseCache;
    /**
     * Number of arrays in the length-4 chain, capped at 10 by recycle.
     */
    public static int sBaseCacheSize;

    /**
     * Same chain as sBaseCache, but for arrays of length 8.
     */
    public static Object[] sTwiceBaseCache;
    public static int sTwiceBaseCacheSize;

    /**
     * Sorted ascending; only the first size entries are meaningful.
     */
    public int[] hashes;
    public Object[] array;
    public int size;
    public SetCollections collectionsView;

    public ArraySet() {
        hashes = EMPTY_INTS;
        array = EMPTY_OBJECTS;
        size = 0;
    }

    // keeps up to 10 spare arrays of size 4 and 8 for reuse
    public static void recycle(int[] hashes, Object[] array, int size) {
        // Arrays of any other length are not pooled and are left to the garbage collector.
        if (hashes.length == 8) {
            synchronized (ArraySet.class) {
                if (sTwiceBaseCacheSize < 10) {
                    array[0] = sTwiceBaseCache;
                    array[1] = hashes;
                    // Clears element slots from size-1 down to 2 so the cached array holds no old
                    // elements; slots 0 and 1 were just overwritten with the chain link and the
                    // hashes.
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    sTwiceBaseCache = array;
                    sTwiceBaseCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArraySet.class) {
                if (sBaseCacheSize < 10) {
                    array[0] = sBaseCache;
                    array[1] = hashes;
                    for (int i = size - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    sBaseCache = array;
                    sBaseCacheSize++;
                }
            }
        }
    }

    /**
     * When size is 4 or 8 and the matching chain is non-empty, takes its head pair and clears its
     * link slots; otherwise allocates new arrays of exactly size.
     */
    public void allocArrays(int size) {
        if (size == 8) {
            synchronized (ArraySet.class) {
                if (sTwiceBaseCache != null) {
                    Object[] array = sTwiceBaseCache;
                    this.array = array;
                    sTwiceBaseCache = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    sTwiceBaseCacheSize--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArraySet.class) {
                if (sBaseCache != null) {
                    Object[] array = sBaseCache;
                    this.array = array;
                    sBaseCache = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    sBaseCacheSize--;
                    return;
                }
            }
        }

        hashes = new int[size];
        array = new Object[size];
    }

    /**
     * Returns -1 when empty, the search's negative result when no element has this hash, or ~end
     * when elements share the hash but none is equal. end is just past the run of equal hashes.
     * Example: hashes [3,5,5,9] and an unequal key with hash 5 give end 3, so -4, and add inserts
     * at 3.
     */
    public int indexOfHashed(Object key, int hash) {
        int size = this.size;
        if (size == 0) {
            return -1;
        }

        int index = ContainerHelpers.binarySearch(hashes, size, hash);
        if (index < 0) {
            return index;
        }

        if (key.equals(array[index])) {
            return index;
        }

        int end;
        // Forward scan first, so end is left just past the run and serves as the insertion point.
        for (end = index + 1; end < size && hashes[end] == hash; end++) {
            if (key.equals(array[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(array[i])) {
                return i;
            }
        }

        return ~end;
    }

    /**
     * Null is stored with hash 0 and matched by identity, so non-null elements whose hashCode is 0
     * share its run and are skipped by the == null checks.
     */
    public int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        }

        int index = ContainerHelpers.binarySearch(hashes, size, 0);
        if (index < 0) {
            return index;
        }

        if (array[index] == null) {
            return index;
        }

        int end;
        for (end = index + 1; end < size && hashes[end] == 0; end++) {
            if (array[end] == null) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (array[i] == null) {
                return i;
            }
        }

        return ~end;
    }

    @Override
    public boolean add(E value) {
        int hash;
        int index;
        if (value == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = value.hashCode();
            index = indexOfHashed(value, hash);
        }
        if (index >= 0) {
            return false;
        }

        // Decodes the insertion point from the failed lookup.
        index = ~index;
        int size = this.size;
        int[] oldHashes = hashes;
        if (size >= oldHashes.length) {
            // Growth goes to 4 below size 4, to 8 from 4 to 7, then by half. Example: a full set
            // of 8 grows to 12, then 12 grows to 18.
            int n = 4;
            if (size >= 8) {
                n = (size >> 1) + size;
            } else if (size >= 4) {
                n = 8;
            }

            Object[] oldArray = array;
            allocArrays(n);
            if (hashes.length > 0) {
                System.arraycopy(oldHashes, 0, hashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, array, 0, oldArray.length);
            }

            // The old arrays return to the pool if their length is 4 or 8.
            recycle(oldHashes, oldArray, this.size);
        }

        // Shifts the tail right by one to open slot index, keeping hashes sorted.
        if (index < size) {
            int[] hashes = this.hashes;
            System.arraycopy(hashes, index, hashes, index + 1, size - index);
            Object[] array = this.array;
            System.arraycopy(array, index, array, index + 1, this.size - index);
        }

        hashes[index] = hash;
        array[index] = value;
        this.size++;
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        int needed = collection.size() + size;
        int[] oldHashes = hashes;
        boolean result = false;
        // Pre-sizes to the current size plus the incoming count so the adds below need not grow;
        // duplicates only leave spare room.
        if (oldHashes.length < needed) {
            Object[] oldArray = array;
            allocArrays(needed);
            if (size > 0) {
                System.arraycopy(oldHashes, 0, hashes, 0, size);
                System.arraycopy(oldArray, 0, array, 0, size);
            }
            recycle(oldHashes, oldArray, size);
        }

        for (E value : collection) {
            // True when at least one add changed the set.
            result |= add(value);
        }

        return result;
    }

    @Override
    public void clear() {
        int size = this.size;
        // An empty set is left as it is; otherwise the arrays go to the pool and the shared empty
        // arrays replace them.
        if (size != 0) {
            recycle(hashes, array, size);
            this.hashes = EMPTY_INTS;
            array = EMPTY_OBJECTS;
            this.size = 0;
        }
    }

    @Override
    public boolean contains(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        for (Object entry: collection) {
            if (!contains(entry)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Equal to any Set of the same size that contains every element. A NullPointerException or
        // ClassCastException from the other set's contains counts as not equal.
        if (object instanceof Set) {
            Set set = (Set) object;
            if (size != set.size()) {
                return false;
            }

            try {
                for (int i = 0; i < size; i++) {
                    Object key = array[i];
                    if (!set.contains(key)) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Sums the stored hashes, with null counted as 0; the sum wraps on int overflow.
        int result = 0;
        int[] hashes = this.hashes;
        int size = this.size;

        for (int i = 0; i < size; i++) {
            result += hashes[i];
        }

        return result;
    }

    public int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOfHashed(key, key.hashCode());
    }

    @Override
    public boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public Iterator<E> iterator() {
        if (collectionsView == null) {
            collectionsView = new SetCollections(this);
        }
        MapCollections collections = collectionsView;
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet.iterator();
    }

    public E removeAt(int index) {
        Object old = array[index];
        int size = this.size;

        // Removing the last remaining element returns the arrays to the pool and resets to the
        // empty arrays.
        if (size <= 1) {
            recycle(hashes, array, size);
            hashes = EMPTY_INTS;
            array = EMPTY_OBJECTS;
            this.size = 0;
        } else {
            int[] n = hashes;
            Object[] n2 = array;
            // Shrinks when capacity exceeds 8 and size is under a third of it, to 8 or to 1.5
            // times the size before removal. Example: capacity 30 and size 9 allocate 13 and copy
            // the 8 survivors around index.
            if (n.length > 8 && size < hashes.length / 3) {
                allocArrays(size > 8 ? size + (size >> 1) : 8);
                this.size--;
                if (index > 0) {
                    System.arraycopy(n, 0, hashes, 0, index);
                    System.arraycopy(n2, 0, array, 0, index);
                }
                if (index < this.size) {
                    System.arraycopy(n, index + 1, hashes, index, this.size - index);
                    System.arraycopy(n2, index + 1, array, index, this.size - index);
                }
            } else {
                --size;
                this.size = size;
                if (index < size) {
                    System.arraycopy(n, index + 1, n, index, size - index);
                    Object[] array = this.array;
                    System.arraycopy(array, index + 1, array, index, this.size - index);
                }
                // Nulls the vacated last slot so the removed element is not kept reachable.
                this.array[this.size] = null;
            }
        }

        return (E) old;
    }

    @Override
    public boolean remove(Object value) {
        int index = indexOf(value);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = false;

        for (Object value: collection) {
            result |= remove(value);
        }

        return result;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean result = false;

        // Walks backwards so the shift in removeAt never moves an unchecked element into an index
        // already passed.
        for (int i = size - 1; i >= 0; i--) {
            if (!collection.contains(array[i])) {
                removeAt(i);
                result = true;
            }
        }

        return result;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] toArray() {
        Object[] newArray = new Object[size];
        System.arraycopy(array, 0, newArray, 0, size);
        return newArray;
    }

    @Override
    public <T> T[] toArray(T[] inArray) {
        T[] array = inArray;
        if (array.length < size) {
            // Too small an argument is replaced by a new array with the same component type.
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }

        System.arraycopy(this.array, 0, array, 0, size);
        // Marks the end of the elements with null when the given array is longer.
        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        } else {
            // Estimates 14 characters per element for the initial buffer.
            StringBuilder sb = new StringBuilder(size * 14);
            sb.append('{');

            for (int i = 0; i < size; ++i) {
                if (i > 0) {
                    sb.append(", ");
                }

                Object item = array[i];
                // The set containing itself prints as a marker instead of recursing into its own
                // toString.
                if (item != this) {
                    sb.append(item);
                } else {
                    sb.append("(this Set)");
                }
            }

            sb.append('}');
            return sb.toString();
        }
    }
}
