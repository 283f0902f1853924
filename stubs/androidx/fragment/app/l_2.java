/* Stand-in for the obfuscated androidx.fragment.app.Fragment subtype the screens extend; all of its members
 * live in Fragment. */
package androidx.fragment.app;

public class l_2 extends Fragment {
}
