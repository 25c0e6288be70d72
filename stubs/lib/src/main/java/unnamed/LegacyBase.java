package unnamed;

/** Stands for the unidentified deprecated marker interface that LegacyMarker extends. */
@Deprecated
public interface LegacyBase {
}
