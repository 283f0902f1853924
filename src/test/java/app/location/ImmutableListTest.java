/*
 * Checks the ImmutableList that LocationRequestParcel keeps as its components: sublists are views
 * that read through to the root list, they refuse indexes outside their own range, and a partial
 * view passed into a request is copied into a list of its own.
 */
package app.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImmutableListTest {

    /**
     * Builds a request and returns the list it holds; the cast shows the list given to the
     * constructor is kept as an ImmutableList.
     */
    private static ImmutableList components(List list) {
        return (ImmutableList) new LocationRequestParcel(1, 0, "com.x", null, null, 0, list, null).components;
    }

    @Test
    public void subListReadsThroughToParent() {
        ImmutableList root = components(Arrays.asList("a", "b", "c", "d", "e", "f"));
        // Indexes 2 to 5 of a..f give c, d and e.
        ImmutableList view = root.subList(2, 5);
        assertEquals("c", view.get(0));
        assertEquals(Arrays.asList("c", "d", "e"), view);

        // A sublist of a sublist points at the root, with offset 2 + 1 = 3, so a view never chains
        // through another view.
        ImmutableSubList nested = (ImmutableSubList) view.subList(1, 3);
        assertSame(root, nested.parent);
        assertEquals(3, nested.offset);
        assertArrayEquals(new Object[]{"d", "e"}, nested.toArray());
        // An array longer than the list gets null in the slot after the last element, as the
        // List.toArray contract requires.
        assertArrayEquals(new Object[]{"d", "e", null}, nested.toArray(new Object[3]));
    }

    @Test
    public void subListRefusesIndexesOutsideItsRange() {
        // A view holding b and c has size 2, so index 2 fails even though the root has an element
        // there.
        ImmutableList view = components(Arrays.asList("a", "b", "c", "d")).subList(1, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> view.subList(1, 3));
    }

    @Test
    public void partialListIsCopiedIntoRequest() {
        ImmutableList view = components(Arrays.asList("a", "b", "c", "d")).subList(1, 3);
        // Passing a partial view into a new request makes it copy the elements, so the request
        // holds b and c in a list of its own.
        ImmutableList copy = components(view);
        assertFalse(copy.isPartial());
        assertArrayEquals(new Object[]{"b", "c"}, copy.toArray());
    }
}
