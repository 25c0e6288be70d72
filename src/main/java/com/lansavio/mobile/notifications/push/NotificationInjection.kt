package com.lansavio.mobile.notifications.push

import unnamed.AppInjector

/**
 * What the push services and receivers take from the injector: the notifier, built on the
 * application context and the repository, and the fields of [NotificationReceiver].
 */
fun AppInjector.notifier(): Notifier = Notifier(graph.context, graph.repository())

internal fun AppInjector.inject(receiver: NotificationReceiver) {
    receiver.repository = graph.repository()
    receiver.usageReporter = usageReporterProvider.get()
    receiver.currentUser = graph.authenticatedUser()
}
