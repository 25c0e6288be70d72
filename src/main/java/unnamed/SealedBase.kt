/*
 * Declares an empty sealed root; its subclasses must be in this package and module.
 */
package unnamed

sealed class SealedBase
