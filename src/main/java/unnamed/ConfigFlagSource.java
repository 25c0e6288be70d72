/*
 * Marks a kind of FlagSource for configuration flags, adding no members of its own.
 */
package unnamed;

public interface ConfigFlagSource extends FlagSource {
}
