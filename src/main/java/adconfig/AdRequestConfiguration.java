/*
 * Holds a set of ad request settings fixed at construction: two int tags, a content rating string
 * and a list of test device ids.
 */
package adconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The request settings given to the ads service: child-directed and under-age tags, content rating and
 * test devices.
 */
public class AdRequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public AdRequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
                                  String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        // Copies the caller's list so later changes to it do not reach this object; a null list
        // throws NullPointerException here.
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
