/* Stand-in for the obfuscated string helper androidx.appcompat.widget.d0_2 that the build inlined:
 * a(text, number) joins a text and a number. */
package androidx.appcompat.widget;

public final class d0_2 {
    public static String a(String text, int number) {
        return text + number;
    }
}
