/*
 * Gives every location callback binder the same interface descriptor, passed once to
 * RemoteServiceStub.
 */
package app.location;

/**
 * Binder through which the location service answers a request; RemoteServiceStub reads its
 * transactions.
 */
public abstract class CallbackStub extends RemoteServiceStub {
    public CallbackStub() {
        super("app.location.CallbackStub");
    }
}
