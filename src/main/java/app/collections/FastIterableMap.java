/*
 * Adds a HashMap index on top of SafeIterableMap's linked entries, so lookups, contains and
 * putIfAbsent skip the linear scan while iteration keeps insertion order. Every add and every
 * remove must update both the list and the index.
 */
package app.collections;

import java.util.HashMap;
import java.util.Map;

public class FastIterableMap<K, V> extends SafeIterableMap<K, V> {
    private HashMap<K, SafeIterableMap.Entry<K, V>> entriesByKey = new HashMap<>();

    public boolean contains(K key) {
        return entriesByKey.containsKey(key);
    }

    @Override
    protected SafeIterableMap.Entry<K, V> findEntry(K key) {
        return entriesByKey.get(key);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        SafeIterableMap.Entry<K, V> current = findEntry(key);
        if (current != null) {
            return current.value;
        }
        // addEntry appends the node to the linked list, and indexing that same node lets findEntry
        // return it directly.
        entriesByKey.put(key, addEntry(key, v));
        return null;
    }

    @Override
    public V remove(K key) {
        V v = super.remove(key);
        entriesByKey.remove(key);
        return v;
    }

    // Returns the entry added just before the one for the given key.
    public Map.Entry<K, V> entryFor(K key) {
        // Returns null both when the key is absent and when the key belongs to the eldest entry.
        if (contains(key)) {
            return entriesByKey.get(key).previous;
        }
        return null;
    }
}
