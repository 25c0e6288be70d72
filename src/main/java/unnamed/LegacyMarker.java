package unnamed;

/**
 * Deprecated marker interface adding no members beyond LegacyBase.
 */
@Deprecated
public interface LegacyMarker extends LegacyBase {}
