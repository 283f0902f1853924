/* Stand-in for androidx.navigation.fragment.NavHostFragment: holds the navigation graph named by the
 * <fragment app:navGraph=...> tag and a NavController that shows its destinations as child fragments in this
 * fragment's view. The controller is set as the view's tag, where the activity finds it. */
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import navigation.NavController;
import navigation.NavGraph;

public class NavHostFragment extends Fragment {
    private int graphResId;
    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) graphResId = attrs.getAttributeResourceValue(i, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(getId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController = new NavController(requireActivity(), getChildFragmentManager(), getId());
        view.setTag(navController);
        navController.setGraph(NavGraph.inflate(requireContext(), graphResId));
    }

    /**
     * Null until onViewCreated here, unlike the library, which makes the controller in onCreate
     * and throws if it is asked for before that.
     */
    public NavController getNavController() {
        return navController;
    }
}
