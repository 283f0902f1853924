package option;

import resource.Resource;

/**
 * Works on {@link Resource}s holding data of type {@code T}.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface OptionEncoder<T> extends Transformer<Resource<T>> {
    com.bumptech.glide.load.c_2 getKey(Options options);
}
