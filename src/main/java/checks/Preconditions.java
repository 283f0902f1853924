/*
 * Static guards that throw IndexOutOfBoundsException with a message naming the description, the
 * bad index and the size. Element indexes exclude size, while position indexes include it.
 */
package checks;

/**
 * Index checks for lists, with messages that name the bad index.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** An index in [0, size) is returned; any other is refused. */
    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be negative");
        }
        // Example: index 3 with size 3 fails here, because the elements run from 0 to 2.
        if (index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** The range [start, end) must lie within [0, size]. */
    public static void checkPositionIndexes(int start, int end, int size) {
        // A position may equal size, so start 5 with size 5 passes, marking the end of the list.
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage(start, size, "start index"));
        }
        if (end < 0 || end > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage(end, size, "end index"));
        }
        // Checked last, so out-of-range bounds are reported before a reversed range.
        if (end < start) {
            throw new IndexOutOfBoundsException("end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    /** Tells why index is not a position in [0, size]. */
    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
