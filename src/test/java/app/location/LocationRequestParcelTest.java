/*
 * Checks LocationRequestParcel's value equality and hash, the short text form of its tag and
 * client key, a round trip through Parcel with nested requests, and the refusal of a null list
 * element.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationRequestParcelTest {

    /**
     * Builds a request that varies only in priority, tag and client key, with an empty component
     * list.
     */
    private static LocationRequestParcel request(int priority, String tag, String clientKey) {
        return new LocationRequestParcel(1, priority, "com.x", tag, clientKey, 0, Collections.emptyList(), null);
    }

    @Test
    public void equalRequestsHashAlike() {
        LocationRequestParcel a = request(2, "com.x.sync", null);
        // An empty ArrayList must equal Collections.emptyList, so equality compares list contents
        // and not list types.
        LocationRequestParcel b = new LocationRequestParcel(1, 2, "com.x", "com.x.sync", null, 0, new ArrayList(), null);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A different priority alone makes the requests unequal.
        assertNotEquals(a, request(3, "com.x.sync", null));
    }

    @Test
    public void toStringShortensTagAndHashesClientKey() {
        // A tag that starts with the package name is printed as the rest of it, other tags are
        // printed whole, and a client key is printed as the hex of its hashCode.
        assertEquals("1/com.x[.sync]", request(0, "com.x.sync", null).toString());
        assertEquals("1/com.x[other]", request(0, "other", null).toString());
        assertEquals("1/com.x/" + Integer.toHexString("key".hashCode()), request(0, null, "key").toString());
    }

    @Test
    public void roundTripsThroughParcel() {
        LocationRequestParcel inner = request(4, null, "key");
        // The nested requests go both in the list and in the last argument, so the round trip must
        // rebuild both.
        LocationRequestParcel request = new LocationRequestParcel(3, 100, "com.x", "com.x.sync", null, 7,
                Arrays.asList(inner, request(5, "t", null)), inner);
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // The position is rewound so that reading starts where writing began.
        parcel.setDataPosition(0);
        LocationRequestParcel read = LocationRequestParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(request, read);
        // The 7 passed in sixth place comes back as flags after the round trip.
        assertEquals(7, read.flags);
    }

    @Test
    public void listWithNullElementIsRefused() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new LocationRequestParcel(1, 0, "com.x", null, null, 0, Arrays.asList("a", "b", null), null));
        // The message names the position of the null element.
        assertEquals("at index 2", e.getMessage());
    }
}
