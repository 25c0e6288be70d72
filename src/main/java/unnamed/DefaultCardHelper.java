/*
 * Adds no members, so it behaves exactly like ComponentBase.
 */
package unnamed;

public class DefaultCardHelper extends ComponentBase {
}
