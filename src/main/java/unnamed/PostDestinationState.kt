/*
 * Declares a memberless class whose private constructor blocks construction from outside the
 * class.
 */
package unnamed

class PostDestinationState private constructor()
