package collection;

/**
 * A SimpleArrayMap used through the Map interface.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
