/*
 * Extends Job without adding any members, so any CoroutineJob can be used wherever a Job is
 * expected.
 */
package unnamed;

public interface CoroutineJob extends Job {
}
