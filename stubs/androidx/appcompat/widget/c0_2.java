/* Stand-in for the obfuscated androidx.appcompat.widget.c0_2, the element type of
 * app.zenrorel.model.ItemListHolder's list. No member of it is called. */
package androidx.appcompat.widget;

public class c0_2 {
}
