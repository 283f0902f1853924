/*
 * Reads a layout of numbered fields. Each field starts with an int header whose low 16 bits are
 * the field id and whose high 16 bits are the size, or all ones when the size follows as a
 * separate int. The string, parcelable and list readers then set the position from that size, so
 * alignment does not depend on how much the value's own read consumed.
 */
package app.location;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads what safeparcel.ParcelWriter writes: an object header, then numbered fields.
 */
public final class ParcelReader {
    /** Id of the header that opens every object. */
    public static final int marker = 20293;

    private ParcelReader() {
    }

    /**
     * Example: header 0x00080003 gives field id 3.
     */
    public static int fieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        // Example: 0x00080003 gives size 8 without another read, while 0xFFFF0007 reads the size
        // from the next int; either way the position ends at the field's data.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads an object header and returns the position where the object's fields end. */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // Throws BadParcelableException unless the header's id equals marker, so a parcel not
        // written in this layout fails here.
        if (fieldId(header) != marker) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // The end is measured from just after the header and any size int, which is where the
        // first field header begins.
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int header) {
        // The size is read only to move past an extended size int; the value is the single int
        // that follows.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // A zero size returns null without reading anything more.
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Moves to start + size, so the position lands right after the field whatever the string
        // read consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        // The creator reads from the current position; resetting to start + size afterwards keeps
        // the parcel aligned however much the creator consumed.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        // Layout read here: an element count, then for each element a size int followed by its
        // data when the size is nonzero; a zero size adds null.
        int end = parcel.dataPosition() + size;
        int count = parcel.readInt();
        ArrayList<T> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int elementSize = parcel.readInt();
            if (elementSize == 0) {
                list.add(null);
            } else {
                int start = parcel.dataPosition();
                list.add(creator.createFromParcel(parcel));
                parcel.setDataPosition(start + elementSize);
            }
        }
        // Jumps to the field's end computed before the loop, so the next header is read from the
        // right place.
        parcel.setDataPosition(end);
        return list;
    }

    public static void skip(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // For header 0x00080009 this moves the position 8 bytes ahead.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
