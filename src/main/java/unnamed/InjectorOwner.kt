package unnamed

/**
 * The application object, which owns the injector. Screens, services and receivers cast their
 * application to it to reach their dependencies.
 */
interface InjectorOwner {
    var injector: AppInjector

    fun mainInjector(): AppInjector = injector

    val component: AppInjector
        get() = injector
}
