package unnamed

/**
 * The constructor is private, so no code outside this class can create instances.
 */
internal class DefaultStub private constructor()
