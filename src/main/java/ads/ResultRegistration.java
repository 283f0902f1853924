/*
 * Registers a StartActivityForResult launcher on a fragment with itself as the receiver, and
 * forwards each result to whatever callback is set at that moment.
 */
package ads;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

/**
 * An activity-result registration made when the fragment is created. Whoever launches it sets the
 * callback that gets the result.
 */
public final class ResultRegistration implements ActivityResultCallback<ActivityResult> {
    public ActivityResultCallback<ActivityResult> callback;
    public final ActivityResultLauncher<Intent> launcher;

    /**
     * Must be constructed before the fragment reaches STARTED, since registerForActivityResult is
     * refused after that.
     */
    public ResultRegistration(Fragment fragment) {
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // callback must be set before launching; a result that arrives while it is null throws
        // NullPointerException.
        callback.onActivityResult(result);
    }
}
