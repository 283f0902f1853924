/* Stand-in for the image-loading library's GifDrawable: an animated GIF drawable, handing on to the
 * drawable that the platform's ImageDecoder gives for the GIF (an AnimatedImageDrawable). */
package gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class GifDrawable extends DrawableWrapper implements Animatable {
    public GifDrawable(Drawable frames) {
        super(frames);
    }

    @Override
    public void start() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    @Override
    public void stop() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return getDrawable() instanceof Animatable && ((Animatable) getDrawable()).isRunning();
    }
}
