/*
 * Final subclass of PlaceholderBase that adds no members or behavior of its own.
 */
package unnamed;

public final class PlaceholderSubclass extends PlaceholderBase {}
