/*
 * Exposes a single int id through a shared array constant.
 */
package util;

public final class LayoutIds {
    public static final int[] LAYOUT_IDS = new int[]{2130904102};
}
