package com.lansavio.mobile.infrastructure.injection

/** The application as its screens see it: the owner of the injector. */
typealias DependencyManager = unnamed.InjectorOwner
