/*
 * Marker interface that joins BaseContract and BaseMarker without adding members.
 */
package unnamed;

public interface Subscription extends BaseContract, BaseMarker {}
