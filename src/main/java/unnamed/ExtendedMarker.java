/*
 * Sub-interface of Marker that adds no members, only a narrower type.
 */
package unnamed;

public interface ExtendedMarker extends Marker
{
}
