/*
 * Interface extending BaseCallback without adding members.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback {
}
