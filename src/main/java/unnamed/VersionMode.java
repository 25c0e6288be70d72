/*
 * Two-value mode flag, LEGACY or LATEST, with no behaviour of its own.
 */
package unnamed;

public enum VersionMode {
    LEGACY,
    LATEST
}
