/*
 * Keeps key-value pairs in a doubly linked list in insertion order and lets callers remove entries
 * while they iterate. Every iterator it hands out is registered in a weak map, and remove notifies
 * each live iterator before unlinking the node, so the iterator can step past that node. The base
 * lookup scans from head using equals, so it takes linear time; subclasses can override findEntry
 * and addEntry to index entries. Entries are immutable, and putIfAbsent never replaces an existing
 * value.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private Entry<K, V> tail;
    private int entryCount = 0;
    /**
     * Weak keys let iterators that callers drop be garbage-collected without being unregistered;
     * only the keys are ever read.
     */
    private WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    Entry<K, V> head;

    public SafeIterableMap() {
    }

    protected Entry<K, V> findEntry(K k) {
        Entry<K, V> e;
        // Returns the first node whose key equals k, or null after running off the end. Stored
        // keys must not be null, because equals is called on them.
        for (e = head; e != null && !e.key.equals(k); e = e.next) {
        }
        return e;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Walks from tail back to head, with head fixed as the end at creation.
        DescendingIterator<K, V> it = new DescendingIterator<>(tail, head);
        iterators.put(it, false);
        return it;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap<?, ?> map = (SafeIterableMap<?, ?>)obj;
        // Maps are equal only when they have the same size and their entries match pair by pair in
        // iteration order, so insertion order matters.
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> i0 = iterator();
        Iterator<?> i1 = map.iterator();
        while (i0.hasNext() && i1.hasNext()) {
            Map.Entry<K, V> next0 = i0.next();
            Object next1 = i1.next();
            if ((next0 == null && next1 != null)
                    || (next0 != null && !next0.equals(next1))) {
                return false;
            }
        }
        return !i0.hasNext() && !i1.hasNext();
    }

    public SafeIterableMap<K, V>.ListIteratorWithAdditions iteratorWithAdditions() {
        // Unlike the other iterators, this one reads head and next at each step instead of fixing
        // an end at creation, so it also visits entries added during iteration.
        ListIteratorWithAdditions it = new ListIteratorWithAdditions();
        iterators.put(it, false);
        return it;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    public int hashCode() {
        int h = 0;
        for (Iterator<Map.Entry<K, V>> i = iterator(); i.hasNext(); ) {
            // Summing the entry hashes ignores order. This stays consistent with equals, because
            // equal maps hold equal entries.
            h += i.next().hashCode();
        }
        return h;
    }

    protected Entry<K, V> addEntry(K k, V v) {
        // Appends at the tail without checking for an existing key, so callers must run findEntry
        // first. An empty map also gets its head set here.
        Entry<K, V> newEntry = new Entry<K, V>(k, v);
        entryCount++;
        if (tail == null) {
            head = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.previous = tail;
        }
        tail = newEntry;
        return newEntry;
    }

    public Iterator<Map.Entry<K, V>> iterator() {
        // The current tail is captured as the end, so this iterator never reaches entries added
        // after the call.
        AscendingIterator<K, V> it = new AscendingIterator<>(head, tail);
        iterators.put(it, false);
        return it;
    }

    public V putIfAbsent(K k, V v) {
        Entry<K, V> current = findEntry(k);
        if (current != null) {
            return current.value;
        }
        addEntry(k, v);
        return null;
    }

    public V remove(K k) {
        Entry<K, V> toRemove = findEntry(k);
        if (toRemove == null) {
            return null;
        }
        entryCount--;
        // Iterators are notified while the node's next and previous links are still intact,
        // because they use those links to step past the node.
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.onEntryRemoved(toRemove);
            }
        }
        Entry<K, V> previous = toRemove.previous;
        Entry<K, V> next = toRemove.next;
        if (previous != null) {
            previous.next = next;
        } else {
            head = next;
        }
        if (next != null) {
            next.previous = previous;
        } else {
            tail = previous;
        }
        toRemove.next = null;
        toRemove.previous = null;
        return toRemove.value;
    }

    public int size() {
        return entryCount;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            sb.append(i.next().toString());
            if (i.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public Map.Entry<K, V> eldest() {
        return head;
    }

    static class Entry<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Entry<K, V> next;
        Entry<K, V> previous;

        Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public V setValue(V value) {
            // Values are final, so entries can't be changed in place.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Only other Entry objects can compare equal; entries from other Map implementations
            // never do.
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry<?, ?> entry = (Entry<?, ?>)o;
            return key.equals(entry.key)
                    && value.equals(entry.value);
        }

        public int hashCode() {
            // Matches the Map.Entry hash formula when both key and value are non-null.
            return key.hashCode() ^ value.hashCode();
        }

        public String toString() {
            return key + "=" + value;
        }
    }

    interface SupportRemove<K, V> {
        void onEntryRemoved(Entry<K, V> entry);
    }

    /**
     * Iterates from a start node to an end node fixed at creation. stepNext moves in the direction
     * of iteration, and stepStart moves one step back toward the start.
     */
    private abstract static class NodeIterator<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        Entry<K, V> last;
        Entry<K, V> current;

        NodeIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            last = expectedEnd;
            current = start;
        }

        abstract Entry<K, V> stepStart(Entry<K, V> currentEntry);

        abstract Entry<K, V> stepNext(Entry<K, V> currentEntry);

        private Entry<K, V> findNext() {
            // Iteration stops at the fixed end, or once the end has been cleared because the last
            // entry in range was removed.
            if (current == last || last == null) {
                return null;
            }
            return stepNext(current);
        }

        public boolean hasNext() {
            return current != null;
        }

        public Map.Entry<K, V> next() {
            Entry<K, V> result = current;
            current = findNext();
            return result;
        }

        public void onEntryRemoved(Entry<K, V> entry) {
            // If the removed entry is both the next one to return and the end, iteration stops.
            // Otherwise a removed end moves one step back toward start, and a removed current
            // moves ahead to its neighbour. Example: ascending over A, B, C with current B;
            // removing B makes current C.
            if (last == entry && entry == current) {
                current = null;
                last = null;
            }
            if (last == entry) {
                last = stepStart(last);
            }
            if (current == entry) {
                current = findNext();
            }
        }
    }

    static class AscendingIterator<K, V> extends NodeIterator<K, V> {
        AscendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        Entry<K, V> stepStart(Entry<K, V> currentEntry) {
            return currentEntry.previous;
        }

        Entry<K, V> stepNext(Entry<K, V> currentEntry) {
            return currentEntry.next;
        }
    }

    private static class DescendingIterator<K, V> extends NodeIterator<K, V> {
        DescendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        Entry<K, V> stepStart(Entry<K, V> currentEntry) {
            return currentEntry.next;
        }

        Entry<K, V> stepNext(Entry<K, V> currentEntry) {
            return currentEntry.previous;
        }
    }

    /**
     * Tracks the entry it last returned rather than the next one to return; beforeStart stands for
     * the position before head.
     */
    private class ListIteratorWithAdditions implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        private boolean beforeStart = true;
        private Entry<K, V> current;

        ListIteratorWithAdditions() {
        }

        @Override
        public void onEntryRemoved(Entry<K, V> entry) {
            // Steps back to the predecessor, so the next call lands on the removed node's
            // successor once remove relinks the list. With no predecessor, the iterator returns to
            // before start so that head is read again.
            if (entry == current) {
                current = current.previous;
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }

            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                // Calling next past the end returns null instead of throwing.
                current = current != null ? current.next : null;
            }
            return current;
        }
    }
}
