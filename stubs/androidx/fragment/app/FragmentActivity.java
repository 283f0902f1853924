/* Stand-in for androidx.fragment.app.FragmentActivity: an activity that hosts fragments through its q_2
 * (FragmentManager), inflates <fragment> tags, moves the fragments with its own lifecycle, hands results and
 * permission answers back to the fragment that asked, and runs the back-press callbacks. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity {
    final q_2 fragmentManager = new q_2(this, null);
    final Map<Integer, Fragment> requests = new HashMap<>();
    public final OnBackPressedDispatcher backPressedDispatcher = new OnBackPressedDispatcher(this::finishFromBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.dispatch(q_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatch(q_2.VIEW_CREATED);
        fragmentManager.dispatch(q_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatch(q_2.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatch(q_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatch(q_2.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatch(q_2.INITIALIZING);
        super.onDestroy();
    }

    public q_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
    }

    private void finishFromBack() {
        super.onBackPressed();
    }

    /** invalidateOptionsMenu, as the fragments call it. */
    public void v() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        fragmentManager.prepareOptionsMenu(menu);
        return show;
    }

    /** Inflates a <fragment android:name=... android:id=...> tag: the fragment is created and its view returned. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        // Reads only android:name; AndroidX also takes the class attribute and android:tag, and
        // reuses an existing fragment before it creates one.
        String className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID);
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate fragment " + className, e);
        }
        fragment.onInflate(context, attrs);
        fragmentManager.add(id, fragment);
        View view = fragmentManager.createView(fragment, parent instanceof ViewGroup ? (ViewGroup) parent : null, false);
        // There is no id check; AndroidX throws when neither the tag nor its parent supplies an id
        // or tag, whereas here View.NO_ID is set as is.
        view.setId(id);
        return view;
    }

    /**
     * Any request code is taken; AndroidX throws for codes outside the lower 16 bits.
     */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        requests.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requests.put(requestCode, fragment);
        requestPermissions(permissions, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = requests.remove(requestCode);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = requests.remove(requestCode);
        if (fragment != null) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
