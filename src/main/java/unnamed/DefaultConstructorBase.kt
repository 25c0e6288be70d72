/*
 * Declares an empty sealed class; Kotlin only allows its subclasses in this same package and
 * module.
 */
package unnamed

sealed class DefaultConstructorBase
