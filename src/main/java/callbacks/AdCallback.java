/*
 * Three outcomes of one ad show; an implementer reacts to whichever one arrives.
 */
package callbacks;

/**
 * The outcome of showing an app-open ad.
 */
public interface AdCallback {
    void onShown();

    void onDismissed();

    void onFailed();
}
