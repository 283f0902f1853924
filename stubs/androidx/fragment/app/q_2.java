/* Stand-in for androidx.fragment.app.FragmentManager (obfuscated q_2): adds, replaces and pops fragments in a
 * container view and moves them through the host's lifecycle. c_4 is its fragment store; c_4.h() lists the
 * added fragments. k_2 is FragmentLifecycleCallbacks. */
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** FragmentLifecycleCallbacks */
    public static class k_2 {
    }

    /** FragmentStore: h() gives the added fragments, in the order they were added. */
    public static class FragmentStore {
        final List<Fragment> added = new ArrayList<>();

        public List<Fragment> h() {
            return new ArrayList<>(added);
        }
    }

    public final FragmentStore c_4 = new FragmentStore();
    final FragmentActivity host;
    final Fragment parent;
    final List<Fragment> backStack = new ArrayList<>();
    int state;

    q_2(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        this.state = parent == null ? INITIALIZING : parent.state;
    }

    public Fragment findFragmentById(int id) {
        for (int i = c_4.added.size() - 1; i >= 0; i--) {
            Fragment f = c_4.added.get(i);
            if (f.containerId == id || (f.view != null && f.view.getId() == id)) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return c_4.h();
    }

    /** Adds the fragment to the container and brings it to this manager's state. */
    public void add(int containerId, Fragment fragment) {
        fragment.containerId = containerId;
        fragment.parentManager = this;
        fragment.added = true;
        c_4.added.add(fragment);
        // Runs at once here, whereas the library's FragmentManager applies adds, replaces and pops
        // through transactions that normally run later on the main thread.
        moveToState(fragment, state);
    }

    /** Replaces the fragments of the container; with addToBackStack the old ones keep their instance until popped. */
    public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        for (Fragment old : c_4.h()) {
            if (old.containerId != containerId) continue;
            c_4.added.remove(old);
            old.added = false;
            if (addToBackStack) {
                // Each replaced fragment is its own back stack entry here, so a replace that
                // removes two fragments needs two pops; the library pops the whole transaction at
                // once.
                backStack.add(old);
                moveToState(old, Math.min(old.state, CREATED));
            } else {
                moveToState(old, INITIALIZING);
            }
        }
        add(containerId, fragment);
    }

    public void remove(Fragment fragment) {
        c_4.added.remove(fragment);
        fragment.added = false;
        moveToState(fragment, INITIALIZING);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Removes the top fragment and brings back the one it replaced. */
    public boolean popBackStack() {
        if (backStack.isEmpty()) return false;
        Fragment previous = backStack.remove(backStack.size() - 1);
        for (Fragment f : c_4.h()) {
            if (f.containerId == previous.containerId) remove(f);
        }
        previous.added = true;
        c_4.added.add(previous);
        moveToState(previous, state);
        return true;
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment f : c_4.h()) moveToState(f, newState);
    }

    void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case INITIALIZING:
                    f.z = host;
                    f.E(host);
                    f.onAttach(host);
                    // Saved state is never restored here: onCreate and the view callbacks always
                    // get a null Bundle, where the library passes the saved one when a fragment is
                    // re-created.
                    f.F(null);
                    f.onCreate(null);
                    break;
                case CREATED:
                    if (f.view == null) createView(f, findContainer(f.containerId), true);
                    break;
                case VIEW_CREATED:
                    f.onStart();
                    break;
                case STARTED:
                    f.R();
                    f.onResume();
                    break;
            }
            f.state++;
            if (f.childManager != null) f.childManager.dispatch(f.state);
        }
        while (f.state > target) {
            if (f.childManager != null) f.childManager.dispatch(f.state - 1);
            switch (f.state) {
                case RESUMED:
                    f.N();
                    f.onPause();
                    break;
                case STARTED:
                    f.onStop();
                    break;
                case VIEW_CREATED:
                    f.J();
                    f.onDestroyView();
                    if (f.view != null && f.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.view.getParent()).removeView(f.view);
                    }
                    f.view = null;
                    break;
                case CREATED:
                    f.I();
                    f.onDestroy();
                    f.K();
                    f.onDetach();
                    f.z = null;
                    break;
            }
            f.state--;
        }
    }

    /** Creates the fragment's view; with attach it is added to the container when there is one. */
    View createView(Fragment f, ViewGroup container, boolean attach) {
        LayoutInflater inflater = LayoutInflater.from(host);
        Bundle saved = null;
        View v = f.H(inflater, container, saved);
        if (v == null) v = f.onCreateView(inflater, container, saved);
        f.view = v;
        if (v != null) {
            f.V(v, saved);
            f.onViewCreated(v, saved);
            if (attach && container != null && v.getParent() == null) container.addView(v);
        }
        return v;
    }

    ViewGroup findContainer(int id) {
        View v = null;
        if (parent != null) {
            View root = parent.view;
            if (root != null) v = root.getId() == id ? root : root.findViewById(id);
        } else {
            v = host.findViewById(id);
        }
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    void prepareOptionsMenu(Menu menu) {
        for (Fragment f : c_4.h()) {
            if (f.I && !f.hidden) {
                f.O(menu);
                f.onPrepareOptionsMenu(menu);
            }
            if (f.childManager != null) f.childManager.prepareOptionsMenu(menu);
        }
    }
}
