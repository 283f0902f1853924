/* Stand-in for the image-loading library's request manager and request builder (Glide's
 * RequestManager/RequestBuilder): as(type).apply(options).load(resource or file path).into(imageView) decodes the
 * resource or file with the platform's ImageDecoder, on a later turn of the main looper, and shows it in the view; a GIF
 * request gives a started GifDrawable. */
package imageloader;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import gif.GifDrawable;

public final class ImageRequestManager {
    /** Options that decode the request as an animated GIF. */
    public static final Options GIF_OPTIONS = new Options(GifDrawable.class);

    public final Context context;

    public ImageRequestManager(Context context) {
        this.context = context;
    }

    public <T> Request<T> as(Class<T> type) {
        return new Request<>(context, new Options(type));
    }

    public static final class Options {
        public final Class<?> decodeType;

        public Options(Class<?> decodeType) {
            this.decodeType = decodeType;
        }
    }

    public static final class Request<T> {
        final Context context;
        Options options;
        int resourceId;
        String path;

        Request(Context context, Options options) {
            this.context = context;
            this.options = options;
        }

        public Request<T> apply(Options options) {
            this.options = options;
            return this;
        }

        public Request<T> load(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Request<T> load(String path) {
            this.path = path;
            return this;
        }

        public void into(final ImageView view) {
            // The decode runs on the main thread with no cache, and a failed load only prints its
            // stack trace, unlike Glide, which decodes in the background, caches, and can show an
            // error drawable.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Drawable drawable = ImageDecoder.decodeDrawable(
                            path != null ? ImageDecoder.createSource(new java.io.File(path))
                                    : ImageDecoder.createSource(context.getResources(), resourceId));
                    if (options.decodeType == GifDrawable.class) {
                        GifDrawable gif = new GifDrawable(drawable);
                        view.setImageDrawable(gif);
                        gif.start();
                    } else {
                        view.setImageDrawable(drawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
