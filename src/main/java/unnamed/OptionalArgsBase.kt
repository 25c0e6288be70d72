/*
 * Declares an empty sealed root type, so its subclasses must be in this same module and package.
 */
package unnamed

sealed class OptionalArgsBase
