/*
 * Stores key/value nodes in a doubly linked list in insertion order, with lookups done by a linear
 * scan from head. Every iterator handed out is registered in a weak map, and remove notifies each
 * one before unlinking a node so it can step past that node. The bounded iterators stop at the
 * tail that existed when they were created, while WeakIterator follows live links. equals compares
 * entries pairwise in order, and hashCode sums the entry hashes.
 */
package util.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Weak keys let iterators that are no longer referenced drop out, so they stop receiving
     * removal callbacks; the map is used as a set and only its keys matter.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    public Node<K, V> head;
    public Node<K, V> tail;
    public int size = 0;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap other = (IterableLinkedMap) obj;
        // Sizes are compared first as a cheap reject; the loop then relies on Node.equals, so
        // entries of the other map match only if they are Nodes.
        if (size != other.size) {
            return false;
        }

        Iterator<Map.Entry<K, V>> iterator = iterator();
        Iterator ti = other.iterator();
        while (iterator.hasNext() && ti.hasNext()) {
            Map.Entry<K, V> next = iterator.next();
            Object obj2 = ti.next();

            if ((next == null && obj2 != null) || (next != null && !next.equals(obj2))) {
                return false;
            }
        }

        // Both sides must be exhausted together for the maps to be equal.
        return !(iterator.hasNext() || ti.hasNext());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Iterator<Map.Entry<K, V>> iterator = iterator();  iterator.hasNext();) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Returns the first node from head whose key equals the argument, or null; node keys must be
     * non-null because equals is called on them.
     */
    public Node<K, V> find(K key) {
        Node<K, V> current = head;
        while (current != null && !current.key.equals(key)) {
            current = current.next;
        }
        return current;
    }

    public final WeakIterator weakIterator() {
        WeakIterator iterator = new WeakIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Iterator<Map.Entry<K, V>> iterator = iterator(); iterator.hasNext(); ) {
            // Each entry contributes key ^ value, so maps equal under equals always produce the
            // same sum.
            hash += iterator.next().hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The iterator is bounded by the current tail, so nodes put after it was created are never
        // visited; on an empty map head is null and hasNext is false at once.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Appends without checking for the key, so duplicates are allowed and find/remove hit the
     * earliest. For example, put("a",1), put("a",2), remove("a") returns 1 and leaves a=2.
     */
    public final Node<K, V> put(K key, V value) {
        Node<K, V> node = new Node<>(key, value);
        size = size + 1;
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        return node;
    }

    public V remove(K key) {
        Node<K, V> entry = find(key);
        if (entry == null) {
            return null;
        } else {
            size = size - 1;
            // Listeners are told before unlinking so that they can still follow the removed node's
            // prev and next links to its neighbours.
            if (!iterators.isEmpty()) {
                for (RemovalListener<K, V> iterator : iterators.keySet()) {
                    iterator.onNodeRemoved(entry);
                }
            }

            Node<K, V> left = entry.prev;
            Node<K, V> right = entry.next;
            if (left != null) {
                left.next = right;
            } else {
                head = right;
            }

            if (right != null) {
                right.prev = left;
            } else {
                tail = left;
            }

            // The links are cleared only after the neighbours are rejoined and the listeners have
            // moved off this node.
            entry.next = null;
            entry.prev = null;

            return entry.value;
        }
    }

    public interface RemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> oldNode);
    }

    /**
     * Key and value are fixed once built, and setValue always throws; equals and hashCode call
     * methods on both, so neither may be null.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> prev;
        public Node<K, V> next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<K, V> entry = (Node<K, V>) obj;
            return !(!key.equals(entry.key) || !value.equals(entry.value));
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    public abstract static class BaseIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        public Node<K, V> end;
        public Node<K, V> cursor;

        public BaseIterator(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.cursor = start;
        }

        public abstract Node<K, V> prevOf(Node<K, V> node);

        public abstract Node<K, V> nextOf(Node<K, V> node);

        @Override
        public final boolean hasNext() {
            return cursor != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            Node<K, V> node = cursor;
            Node<K, V> separator = end;
            // The cursor advances unless the returned node was the end bound, after which hasNext
            // is false.
            cursor = node != separator && separator != null ? nextOf(node) : null;
            return node;
        }

        @Override
        public final void onNodeRemoved(Node<K, V> oldNode) {
            // If the removed node is both end and cursor, iteration simply ends. If only end is
            // removed, the bound moves back one node. If the cursor's node is removed, the cursor
            // moves on. For example, with a,b,c, cursor b and end c, removing b leaves cursor c.
            if (end == oldNode && oldNode == cursor) {
                cursor = null;
                end = null;
            }
            if (end == oldNode) {
                end = prevOf(end);
            }
            if (cursor == oldNode) {
                cursor = cursor != end && end != null ? nextOf(cursor) : null;
            }
        }
    }

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public Node<K, V> prevOf(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> nextOf(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Swaps the link directions, so it should be constructed with the tail as start and the head
     * as end.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public Node<K, V> prevOf(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> nextOf(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Not bounded by a snapshot: hasNext and next read head and current.next live, so nodes
     * appended later are visited. current is the last node returned.
     */
    public final class WeakIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        public boolean atStart = true;

        public Node<K, V> current;

        @Override
        public void onNodeRemoved(Node<K, V> oldNode) {
            if (oldNode == current) {
                // Stepping back to the predecessor makes the next call yield the removed node's
                // successor. For a,b,c with current b, removing b sets current to a, whose next is
                // then c; if there is no predecessor, iteration restarts from head.
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            // Once past the start, a null current means iteration has ended.
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }

    }

}
