/* Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose delegate sets a Toolbar as
 * the action bar; the Up button goes to onSupportNavigateUp(). */
package androidx.appcompat.app;

import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import compat.ActionBarHelper;

public class AppCompatActivity extends FragmentActivity {
    private final Delegate delegate = new Delegate();

    public class Delegate {
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public ActionBarHelper getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBarHelper(getActionBar());
    }

    /** True when Up was handled. */
    public boolean onSupportNavigateUp() {
        // Always false; AppCompat navigates to the parent activity here and returns true when it
        // did.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) return onSupportNavigateUp();
        return super.onOptionsItemSelected(item);
    }
}
