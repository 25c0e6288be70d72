/*
 * Bundles a Dispatcher with a Scope2 as two read-only properties.
 */
package unnamed

public class Pair3(val first: Dispatcher, val second: Scope2)
