/*
 * Turns the location service's parcel into a status code, reading the object field by field and
 * skipping any field whose id is not 1.
 */
package gmslocation;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.ParcelReader;

/**
 * The answer the location service sends back to a callback: a status code under field id 1.
 */
public final class ResultParcel {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new Parcelable.Creator<ResultParcel>() {
        @Override
        public ResultParcel createFromParcel(Parcel parcel) {
            // The returned value is the parcel position where this object ends, and the loop below
            // stops there.
            int end = ParcelReader.readObjectHeader(parcel);
            // A parcel without field 1 leaves the status at 0. If field 1 appears more than once,
            // the last value wins.
            int status = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if (ParcelReader.fieldId(header) == 1) {
                    status = ParcelReader.readInt(parcel, header);
                } else {
                    // Unknown fields are skipped by their header, so that the next readInt lands
                    // on the next field header.
                    ParcelReader.skip(parcel, header);
                }
            }
            return new ResultParcel(status);
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
        }
    };

    public final int status;

    public ResultParcel(int status) {
        this.status = status;
    }
}
