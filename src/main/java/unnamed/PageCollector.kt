package unnamed

import com.lansavio.mobile.notifications.NotificationsFragment
import kotlinx.coroutines.flow.FlowCollector

/** Loads the next page of notifications each time the list nears its end. */
internal class PageCollector(private val fragment: NotificationsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.viewModel.fetchNextPageNotifications()
    }
}
