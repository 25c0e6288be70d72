/*
 * Declares an empty internal sealed class, so its direct subclasses form a closed set.
 */
package unnamed

internal sealed class AbstractDefaultBase
