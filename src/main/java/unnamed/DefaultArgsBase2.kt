/*
 * Declares an empty sealed class, whose direct subclasses must sit in this module and package.
 */
package unnamed

sealed class DefaultArgsBase2
