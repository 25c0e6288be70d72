package com.lansavio.mobile.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Failure
import unnamed.InboxNotification
import unnamed.Logger3 as Logger
import unnamed.PostNotification as MessageNotification
import unnamed.Notification2
import unnamed.Repository
import unnamed.Success

class NotificationsViewModel(private val repository: Repository, private val ioDispatcher: CoroutineDispatcher) :
    ViewModel() {

    enum class Error {
        MARK_READ,
        MARK_ALL_READ,
    }

    val _notifications by lazy { MutableLiveData<List<Notification2>>() }
    val _shouldUpdateBadgeCounts by lazy { MutableLiveData<Boolean>() }
    val _errorFetchingNotifications by lazy { MutableLiveData<Boolean>() }
    val navigateUrl = MutableLiveData<String?>()
    val openedNotificationId = MutableLiveData<Long?>()
    val _error by lazy { MutableLiveData<Error?>() }
    val notifications: LiveData<List<Notification2>> get() = _notifications
    val shouldUpdateBadgeCounts: LiveData<Boolean> get() = _shouldUpdateBadgeCounts
    val errorFetchingNotifications: LiveData<Boolean> get() = _errorFetchingNotifications
    val error: LiveData<Error?> get() = _error

    /** Notifications marked read by a swipe whose undo was chosen, so they stay unread. */
    private val undoneReadIds = mutableSetOf<Long>()
    private var offset: Int = 0
    private var hasMorePages: Boolean = true

    val notificationList = mutableListOf<Notification2>()

    init {
        viewModelScope.launch {
            fetchNotifications()
        }
    }

    suspend fun fetchNextPageNotifications() {
        if (!hasMorePages) return
        // Cleared before the request so a second call made while a page is loading returns early.
        // After a failure it stays false, so paging stops until fetchNotifications resets it.
        hasMorePages = false
        val result = withContext(ioDispatcher) {
            repository.getNotifications(offset, 25)
        }

        when (result) {
            is Success -> {
                val fetchedNotifications = result.value
                // A full page of 25 means more may follow; 10 items means this was the last page.
                // If the total is an exact multiple of 25, one extra request comes back empty.
                hasMorePages = fetchedNotifications.size == 25
                notificationList.addAll(fetchedNotifications)
                // Advances by the count actually received, so pages of 25 and then 25 leave offset
                // at 50.
                offset += fetchedNotifications.size
                // The same mutable list instance is posted every time, so observers always hold
                // the current contents.
                _notifications.value = notificationList
            }

            is Failure -> {
                Logger.log("Failed to fetch notifications. ${result.exception}")
            }
        }
    }

    suspend fun fetchNotifications() {
        hasMorePages = true
        val result = withContext(ioDispatcher) {
            repository.getNotifications(0, 25)
        }

        when (result) {
            is Success -> {
                val fetchedNotifications = result.value
                hasMorePages = fetchedNotifications.size == 25
                // The list is cleared only on success, so a failed refresh keeps the items already
                // shown.
                notificationList.clear()
                notificationList.addAll(fetchedNotifications)
                offset = fetchedNotifications.size
                _notifications.value = notificationList
            }
            is Failure -> {
                _errorFetchingNotifications.value = true
                Logger.log("Failed to fetch notifications. ${result.exception}")
            }
        }
    }

    suspend fun markAllNotificationsAsSeen() {
        val result = withContext(ioDispatcher) {
            repository.markAllNotificationsSeen()
        }
        if (result) {
            _shouldUpdateBadgeCounts.value = true
        } else {
            Logger.log("Failed to mark notifications as seen.")
        }
    }

    suspend fun markAllNotificationsRead() {
        val result = withContext(ioDispatcher) {
            repository.markAllNotificationsRead()
        }
        if (result) {
            notificationList.forEachIndexed { index, notification ->
                if (!notification.isRead) {
                    val readNotification = notification.withReadState(true)
                    notificationList[index] = readNotification
                }
            }
            _notifications.value = notificationList
        } else {
            // Setting the value and then clearing it makes each error a one-shot event: active
            // observers receive it at once, while observers attached later see null instead of a
            // stale error.
            _error.value = Error.MARK_ALL_READ
            _error.value = null
        }
    }

    suspend fun handleNotificationClicked(notification: Notification2) {
        // Marks the item read locally before the server call; markNotificationRead reverts it if
        // the server call fails.
        markLocalNotificationRead(notification.id)
        markNotificationRead(notification.id)
        if (notification is MessageNotification) {
            // One-shot navigation value; it is reset to null so it is not delivered again.
            openedNotificationId.value = notification.postId
            openedNotificationId.value = null
        } else if (notification is InboxNotification) {
            navigateUrl.value = "https://social.example/${notification.relativeUrl}"
            navigateUrl.value = null
        }
    }

    suspend fun markNotificationRead(id: Long) {
        val result = withContext(ioDispatcher) {
            repository.markNotificationRead(id)
        }
        if (!result) {
            _error.value = Error.MARK_READ
            _error.value = null
            markLocalNotificationUnread(id)
        }
    }

    // Updates the local list to show that a notification is read.
    fun markLocalNotificationRead(id: Long) {
        val index = notificationList.indexOfFirst { it.id == id }
        if (index != -1) {
            val readNotification = notificationList[index].withReadState(true)
            notificationList[index] = readNotification
            _notifications.value = notificationList
        }
    }

    // Updates the local list to show that a notification is unread.
    fun markLocalNotificationUnread(id: Long) {
        val index = notificationList.indexOfFirst { it.id == id }
        if (index != -1) {
            val unreadNotification = notificationList[index].withReadState(false)
            notificationList[index] = unreadNotification
            _notifications.value = notificationList
        }
    }

    /**
     * The when must be exhaustive, so every new Notification2 subtype needs a branch here.
     */
    fun Notification2.withReadState(isRead: Boolean): Notification2 = when (this) {
        is InboxNotification -> {
            InboxNotification(
                id,
                isRead,
                title,
                preview,
                createdDate,
                destination,
                sources,
                relativeUrl
            )
        }
        is MessageNotification -> {
            MessageNotification(
                id,
                postId,
                isRead,
                title,
                preview,
                createdDate,
                destination,
                sources
            )
        }
    }

    /** Undoes the swipe that marked the notification read: it shows unread again. */
    fun removeNotificationFromPositionToAllRead(id: Long) {
        undoneReadIds.add(id)
        markLocalNotificationUnread(id)
    }

    /** Undoes the swipe on a notification kept on the device, as for any other notification. */
    fun removeLocalNotificationFromPositionToAllRead(id: Long) {
        removeNotificationFromPositionToAllRead(id)
    }

    /** Once the undo snackbar is gone, a swipe that was not undone marks the notification read. */
    suspend fun handleDismissalOfSnackbar(id: Long) {
        if (!undoneReadIds.remove(id)) {
            markNotificationRead(id)
        }
    }
}
