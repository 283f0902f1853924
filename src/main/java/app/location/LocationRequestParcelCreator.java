/*
 * Reads one LocationRequestParcel. It finds the object's end from its header, then reads field
 * headers until that position, putting each numbered field into a local and skipping ids it does
 * not know, and finally builds the object.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back what LocationRequestParcel.writeToParcel writes, field by field under ids 1 to 8.
 */
public final class LocationRequestParcelCreator implements Parcelable.Creator<LocationRequestParcel> {
    @Override
    public LocationRequestParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for the ints, null for the strings
        // and the fallback, and an empty list for components.
        int versionCode = 0;
        int priority = 0;
        int flags = 0;
        String packageName = null;
        String tag = null;
        String clientKey = null;
        LocationRequestParcel fallback = null;
        List components = new ArrayList();
        // Loops by position rather than by count, so the fields may come in any order and a field
        // with an unknown id is simply passed over.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.fieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    priority = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    tag = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    clientKey = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    // Field 7 is read with this same creator, so one request can nest another.
                    fallback = ParcelReader.readParcelable(parcel, header, LocationRequestParcel.CREATOR);
                    break;
                case 8:
                    // A field 8 with size zero gives null rather than the empty default list.
                    components = ParcelReader.readTypedList(parcel, header, LocationRequestParcel.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their size, so the reader stays aligned on the
                    // next header.
                    ParcelReader.skip(parcel, header);
                    break;
            }
        }
        // The constructor order differs from the id order: clientKey comes before flags, and
        // components before fallback.
        return new LocationRequestParcel(versionCode, priority, packageName, tag, clientKey, flags, components, fallback);
    }

    @Override
    public LocationRequestParcel[] newArray(int size) {
        return new LocationRequestParcel[size];
    }
}
