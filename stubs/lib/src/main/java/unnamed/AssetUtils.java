package unnamed;

/**
 * Stands for the synthetic access class that javac made for ExoPlayer 2.14's Ogg stream reader (the
 * class that lets it call its private nested seeker's constructor). It has no public name and no
 * members; FixedClock takes one as the ignored argument of its constructor.
 */
public final class AssetUtils {
    private AssetUtils() {
    }
}
