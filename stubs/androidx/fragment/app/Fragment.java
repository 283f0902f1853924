/* Stand-in for androidx.fragment.app.Fragment: a screen piece hosted by a FragmentActivity through q_2 (its
 * FragmentManager). The host calls both forms of each lifecycle step, the obfuscated one first:
 * E/onAttach, F/onCreate, H/onCreateView, V/onViewCreated, R/onResume, N/onPause, J/onDestroyView, I/onDestroy,
 * K()/onDetach; G/onCreateOptionsMenu and O/onPrepareOptionsMenu for the options menu. */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set when a lifecycle step reached the base implementation ("super was called"). */
    public boolean K;
    /** Has an options menu. */
    public boolean I;
    /** The host activity while attached. */
    public FragmentActivity z;

    int state;
    int containerId;
    boolean added;
    boolean hidden;
    View view;
    Bundle arguments;
    q_2 parentManager;
    q_2 childManager;

    // Obfuscated lifecycle steps, called by the host before their plain twins.
    public void E(Context context) { K = true; }
    public void F(Bundle savedInstanceState) { K = true; }
    public void G(Menu menu, MenuInflater inflater) { }
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void V(View view, Bundle savedInstanceState) { }
    public void O(Menu menu) { }
    public void R() { K = true; }
    public void N() { K = true; }
    public void J() { K = true; }
    public void I() { K = true; }
    public void K() { K = true; }

    // Plain AndroidX lifecycle.
    public void onInflate(Context context, android.util.AttributeSet attrs) { }
    public void onAttach(Context context) { K = true; }
    public void onCreate(Bundle savedInstanceState) { K = true; }
    /**
     * Always null; AndroidX inflates the layout passed to its Fragment(int) constructor, which
     * this class lacks.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) { }
    public void onStart() { K = true; }
    public void onResume() { K = true; }
    public void onPause() { K = true; }
    public void onStop() { K = true; }
    public void onDestroyView() { K = true; }
    public void onDestroy() { K = true; }
    public void onDetach() { K = true; }
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { }
    public void onPrepareOptionsMenu(Menu menu) { }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
    public void onConfigurationChanged(Configuration newConfig) { K = true; }

    /** isAdded */
    public final boolean z() { return z != null && added; }
    /** isHidden */
    public final boolean A() { return hidden; }
    /** getActivity */
    public final FragmentActivity j() { return z; }
    /** getChildFragmentManager */
    public final q_2 k() {
        if (childManager == null) childManager = new q_2(z, this);
        return childManager;
    }

    public final FragmentActivity getActivity() { return z; }
    public final FragmentActivity requireActivity() {
        if (z == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return z;
    }
    public Context getContext() { return z; }
    public final Context requireContext() { return requireActivity(); }
    public final q_2 getChildFragmentManager() { return k(); }
    public final q_2 getParentFragmentManager() { return parentManager; }
    public View getView() { return view; }
    /** The id of the container this fragment is shown in. */
    public final int getId() { return containerId; }
    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View.");
        return view;
    }
    public final Bundle getArguments() { return arguments; }
    /**
     * Stores the arguments at any time; AndroidX throws once the fragment is added and its state
     * is saved.
     */
    public void setArguments(Bundle args) { arguments = args; }
    public final Resources getResources() { return requireContext().getResources(); }
    public final String getString(int resId) { return requireContext().getString(resId); }
    public final String getString(int resId, Object... formatArgs) { return requireContext().getString(resId, formatArgs); }
    public final boolean isAdded() { return z(); }
    public final boolean isResumed() { return state >= q_2.RESUMED; }
    public void setHasOptionsMenu(boolean hasMenu) {
        if (I != hasMenu) {
            I = hasMenu;
            if (z() && !A()) z.v();
        }
    }

    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    // registerForActivityResult (the home screen's Internet panel): each launcher starts its intent through
    // the host under its own request code, and the result goes to the callback rather than to onActivityResult.
    private static int nextResultCode = 0xF000;

    /**
     * No check on when this is called; AndroidX throws if a fragment registers after it has been
     * created.
     */
    public final <I, O> androidx.activity.result.ActivityResultLauncher<I> registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContract<I, O> contract,
            androidx.activity.result.ActivityResultCallback<O> callback) {
        int requestCode = nextResultCode++;
        Fragment receiver = new Fragment() {
            @Override
            public void onActivityResult(int code, int resultCode, Intent data) {
                callback.onActivityResult(contract.parseResult(resultCode, data));
            }
        };
        return new androidx.activity.result.ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, androidx.core.app.ActivityOptionsCompat options) {
                // The options argument is dropped; AndroidX passes it on as the launch options
                // bundle.
                requireActivity().startActivityFromFragment(receiver, contract.createIntent(requireContext(), input), requestCode);
            }
        };
    }
}
