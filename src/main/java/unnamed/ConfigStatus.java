/*
 * Two-state status enum whose values are OK and BAD_CONFIG.
 */
package unnamed;

public enum ConfigStatus {
    OK,
    BAD_CONFIG;

    private ConfigStatus() {
    }
}
