package option;

/**
 * Works on data of type T.
 *
 * @param <T> The type of the data.
 */
public interface Transformer<T> {
}
