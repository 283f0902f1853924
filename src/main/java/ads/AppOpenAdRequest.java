/*
 * Copies a builder's keywords into the request's own list when the request is made, so keywords
 * added to the builder afterwards do not change it.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for an ad request (Google Mobile Ads' AdRequest) for the app-open ad: only its keywords are kept.
 */
public class AppOpenAdRequest {
    public final List<String> keywords;

    public AppOpenAdRequest(AppOpenAdRequestBuilder builder) {
        this.keywords = new ArrayList<>(builder.keywords);
    }

    public static class AppOpenAdRequestBuilder {
        public final List<String> keywords = new ArrayList<>();
    }
}
