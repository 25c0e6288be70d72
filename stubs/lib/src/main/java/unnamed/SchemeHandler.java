package unnamed;

/**
 * Stands for the type that DrmSchemeHandler implements: an unidentified ExoPlayer DRM internal that
 * only that copy names. Callers use none of its members, so it declares none.
 */
public interface SchemeHandler {
}
