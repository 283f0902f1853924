/*
 * Parcelable request record. The constructor stores the identity fields and turns the component
 * list into an ImmutableList. equals and hashCode compare those fields, and toString builds a
 * short label. writeToParcel serialises each field through ParcelWriter, and instances are read
 * back through CREATOR.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.d0_2;

import java.util.Arrays;
import java.util.List;

import parcelable.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class LocationRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new LocationRequestParcelCreator();


    public final int priority;

    public final String packageName;


    public final String clientKey;

    public final int flags;

    public final List components;

    public final int versionCode;

    public final LocationRequestParcel fallback;

    public final String tag;

    public LocationRequestParcel(int versionCode, int priority, String packageName, String tag, String clientKey, int flags, List list, LocationRequestParcel fallback) {
        this.versionCode = versionCode;
        this.priority = priority;
        this.packageName = packageName;
        this.tag = tag;
        this.clientKey = clientKey;
        this.flags = flags;
        // Копируем список компонентов в неизменяемый список
        UnmodifiableIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        ImmutableList copy;
        // An immutable source keeps its asImmutableList result, unless that result is only a slice
        // of a larger array; then its elements are copied into a new array that covers exactly its
        // size.
        if (list instanceof ImmutableCollectionBase) {
            copy = ((ImmutableCollectionBase) list).asImmutableList();
            if (copy.isPartial()) {
                Object[] array = copy.toArray();
                int length = array.length;
                if (length == 0) {
                    copy = RegularImmutableList.EMPTY;
                } else {
                    copy = new RegularImmutableList(array, length);
                }
            }
        } else {
            // Any other list is turned into an array and checked element by element; a null
            // anywhere makes the constructor throw NullPointerException.
            Object[] array = list.toArray();
            int length = array.length;
            for (int index = 0; index < length; index++) {
                if (array[index] == null) {
                    throw new NullPointerException(d0_2.a("at index ", index));
                }
            }
            // Empty input maps to the shared EMPTY list instead of a new zero-length one.
            if (length == 0) {
                copy = RegularImmutableList.EMPTY;
            } else {
                copy = new RegularImmutableList(array, length);
            }
        }
        this.components = copy;
        this.fallback = fallback;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof LocationRequestParcel)) {
            return false;
        }
        LocationRequestParcel other = (LocationRequestParcel) obj;
        // packageName is compared with equals directly, so it must not be null; tag, clientKey and
        // fallback may be null and go through ObjectsEquals.
        return this.versionCode == other.versionCode && this.priority == other.priority && this.flags == other.flags && this.packageName.equals(other.packageName) && ObjectsEquals.equal(this.tag, other.tag) && ObjectsEquals.equal(this.clientKey, other.clientKey) && ObjectsEquals.equal(this.fallback, other.fallback) && this.components.equals(other.components);
    }

    public final int hashCode() {
        // Hashes only a subset of the fields that equals compares, so equal objects still share a
        // hash code.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), this.packageName, this.tag, this.clientKey});
    }

    public final String toString() {
        int length = this.packageName.length() + 18;
        if (this.tag != null) {
            length += this.tag.length();
        }
        StringBuilder sb = new StringBuilder(length);
        sb.append(this.versionCode);
        sb.append("/");
        sb.append(this.packageName);
        if (this.tag != null) {
            sb.append("[");
            // A tag that starts with the package name is shown without that prefix: version 1,
            // package "a.b" and tag "a.b.sync" give "1/a.b[.sync]".
            if (this.tag.startsWith(this.packageName)) {
                sb.append(this.tag, this.packageName.length(), this.tag.length());
            } else {
                sb.append(this.tag);
            }
            sb.append("]");
        }
        if (this.clientKey != null) {
            sb.append("/");
            // Only the hex hash of clientKey is printed, never the key itself.
            sb.append(Integer.toHexString(this.clientKey.hashCode()));
        }
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // versionCode, priority and flags are written inline, each as a constant int followed by
        // the value, between the ParcelWriter calls for fields 3, 4, 6, 7 and 8.
        int start = ParcelWriter.beginHeader(parcel, ParcelReader.marker);
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        parcel.writeInt(262146);
        parcel.writeInt(this.priority);
        ParcelWriter.writeString(parcel, 3, this.packageName, false);
        ParcelWriter.writeString(parcel, 4, this.tag, false);
        parcel.writeInt(262149);
        parcel.writeInt(this.flags);
        ParcelWriter.writeString(parcel, 6, this.clientKey, false);
        ParcelWriter.writeParcelable(parcel, 7, this.fallback, parcelFlags, false);
        ParcelWriter.writeTypedList(parcel, 8, this.components, false);
        // finishHeader takes the position returned by beginHeader, so every field write has to
        // happen between the two calls.
        ParcelWriter.finishHeader(parcel, start);
    }
}
