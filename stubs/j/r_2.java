/* Stand-in for WorkManager's obfuscated j.r_2, the alarm scheduler that work.DelayedWorkTracker holds.
 * No member of it is called. */
package j;

public interface r_2 {
}
