/* Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX Activity, served only as an AAR):
 * gets the parsed result of a launched request. */
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
