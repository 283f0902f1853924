/* Stand-in for the image-loading library's entry point (Glide's Glide.with): gives the request
 * manager of a fragment's or a context's. Only the calls this app makes. */
package imageloader;

import androidx.fragment.app.Fragment;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static ImageRequestManager with(Fragment fragment) {
        // Only the fragment's context is kept; Glide also ties the requests to the fragment's
        // lifecycle.
        return new ImageRequestManager(fragment.requireContext());
    }

    public static ImageRequestManager with(android.content.Context context) {
        return new ImageRequestManager(context);
    }
}
