/*
 * Checks that AppInfo.DefaultComparator sorts apps by name without regard to case and puts an app
 * with a null name last.
 */
package model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AppInfoTest {

    /**
     * Builds an AppInfo where only the package and name vary.
     */
    private static AppInfo app(String name) {
        return new AppInfo("pkg." + name, name, null, 0L, 0L, 0L, null, null, null, false);
    }

    @Test
    public void appsSortByNameIgnoringCase() {
        // The null name is placed second in the input but must end last. Browser sorts before
        // Camera even though uppercase letters sort first in plain string order.
        List<AppInfo> apps = new ArrayList<>(Arrays.asList(app("maps"), app(null), app("Camera"), app("browser")));
        Collections.sort(apps, new AppInfo.DefaultComparator());
        assertEquals("browser", apps.get(0).name);
        assertEquals("Camera", apps.get(1).name);
        assertEquals("maps", apps.get(2).name);
        assertEquals(null, apps.get(3).name);
    }
}
