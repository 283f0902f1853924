/* Stand-in for butterknife.Unbinder: undoes a view binding. */
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
