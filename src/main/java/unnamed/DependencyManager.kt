package unnamed

/** The application as its screens see it: the owner of the injector. */
typealias DependencyManager = InjectorOwner
