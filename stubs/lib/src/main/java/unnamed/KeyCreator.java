package unnamed;

/**
 * Stands for the creator that ExoPlayer's Player.PositionInfo (the project's copy is CacheKey) keeps
 * in a static field: a synthetic lambda class of the library, not reachable under any public name.
 * CacheKey only touches DEFAULT when its class is initialised; nothing is built from it.
 */
public final class KeyCreator {
    public static final KeyCreator DEFAULT = new KeyCreator();

    private KeyCreator() {
    }
}
