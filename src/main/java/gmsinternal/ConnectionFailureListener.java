package gmsinternal;

/**
 * Told when a service client cannot connect.
 */
public interface ConnectionFailureListener {
}
