package resource;

/**
 * A resource holding data of type T.
 *
 * @param <T> The type of the data.
 */
public interface Resource<T> {
}
