/*
 * Deprecated interface that only extends BaseContract and adds no members.
 */
package unnamed;

@Deprecated
public interface LegacyContract extends BaseContract {}
