/*
 * Makes describeContents final and 0, so subclasses only supply writeToParcel and cannot report
 * special contents.
 */
package parcelable;

import android.os.Parcelable;

/**
 * Base for parcelables written with safeparcel.ParcelWriter. They hold no file descriptors.
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
