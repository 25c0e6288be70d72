package unnamed;

/**
 * Stands for one of the measurement library's obfuscated flag-group interfaces, which the flag
 * holder classes implement; the holders here use none of its getters.
 */
public interface TestFlagProvider {
}
