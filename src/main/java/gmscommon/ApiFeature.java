/*
 * A feature a client offers, identified by a name and a long version number.
 */
package gmscommon;

/**
 * A named, versioned feature that a service client offers.
 */
public final class ApiFeature {
    public final String name;

    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
