/* Stand-in for WorkManager's obfuscated r2.p_2, the description of one piece of work; a is its id. */
package r2;

public class p_2 {
    public final String a;

    public p_2(String a) {
        this.a = a;
    }
}
