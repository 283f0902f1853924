/*
 * Writes fields into a Parcel behind size-prefixed headers, so a reader can skip any field it does
 * not know. A writer calls beginHeader to reserve a header, writes the body, then calls
 * finishHeader to fill in the size; writeTypedList fills in a size for each element the same way.
 * A null value is either left out or written as a header with no body.
 */
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes objects as a list of numbered fields. Each field starts with an int header: the field id
 * in the low 16 bits and the body size in the high 16 bits, or 0xFFFF there and the size in the
 * next int. An object is itself such a field, and app.location.ParcelReader reads it back.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes a header whose size is filled in later, and returns where the body starts. */
    public static int beginHeader(Parcel parcel, int id) {
        // The long form is always used, so a body of any size fits; the 0 after it is a
        // placeholder that finishHeader overwrites.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of the body that began at start, which beginHeader returned. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder size int just before the body. Example: the header int is
        // at 100, the size int at 104 and the body runs from 108 to 140, so 32 is written at 104.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Moving back to end lets writing go on after the body instead of overwriting it.
        parcel.setDataPosition(end);
    }

    /** A null value is left out, or written as an empty field when writeNull is set. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeEmpty(parcel, id, writeNull);
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeEmpty(parcel, id, writeNull);
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    /** Writes the count, then each element as its size (0 for null) followed by its body. */
    public static void writeTypedList(Parcel parcel, int id, List list, boolean writeNull) {
        if (list == null) {
            writeEmpty(parcel, id, writeNull);
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(list.size());
        for (Object element : list) {
            if (element == null) {
                parcel.writeInt(0);
                continue;
            }
            // Each element gets its own size slot, which is filled in after its body is written,
            // just as finishHeader does.
            int sizePosition = parcel.dataPosition();
            // This 1 is only a placeholder; the body's byte count replaces it below.
            parcel.writeInt(1);
            int bodyStart = parcel.dataPosition();
            ((Parcelable) element).writeToParcel(parcel, 0);
            int bodyEnd = parcel.dataPosition();
            parcel.setDataPosition(sizePosition);
            parcel.writeInt(bodyEnd - bodyStart);
            parcel.setDataPosition(bodyEnd);
        }
        finishHeader(parcel, start);
    }

    private static void writeEmpty(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            // A header holding only the id has 0 in its high 16 bits, so the reader sees an empty
            // field.
            parcel.writeInt(id);
        }
    }
}
