package gmslocation;

/**
 * A connection that gives access to the location service.
 */
public interface LocationProvider {
}
