/*
 * Shows the user's in-app notifications from a NotificationsViewModel, with pull-to-refresh,
 * paging driven by the list's scrolling, swipe-right to mark one read and a menu to mark all read
 * or open notification settings. onViewCreated connects the view model's LiveData to the views and
 * builds the list, adapter and swipe helper. The nullable view fields are set there and cleared in
 * onDestroyView, so every use of them goes through a safe call. Clicks, swipes and menu actions
 * hand their work to the view model in coroutines and report usage events. Badge counts in the
 * hosting activity are refreshed after each list emission and whenever the view model asks for it.
 */
package com.lansavio.mobile.notifications

import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.infrastructure.createPageFlow
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.SwipeDirection
import com.lansavio.mobile.notifications.push.PushNotificationChannel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import unnamed.AppKeyValueStore
import com.lansavio.mobile.infrastructure.BadgeUpdater as BadgeHost
import unnamed.LocalNotification
import unnamed.Notification2 as Notification
import unnamed.NotificationAdapter
import unnamed.OpenUriAction
import unnamed.PageCollector
import unnamed.SwipeActionsHelper as SwipeActionHelper
import unnamed.UsageReporter
import unnamed.addSnackbarCallback
import unnamed.cancelChannelNotifications
import unnamed.makeSnackbar
import unnamed.navController
import unnamed.navigateSafely
import unnamed.recordNotificationOpened

/**
 * The constructor takes the factory and its collaborators as arguments, so the fragment has to be
 * created by a fragment factory that can supply them; the default no-argument path cannot build
 * it.
 */
internal class NotificationsFragment(
    factory: ViewModelProvider.Factory,
    private val appKeyValueStore: AppKeyValueStore,
    private val usageReporter: UsageReporter
) : Fragment(R.layout.fragment_notifications) {
    /**
     * The view model is scoped to this fragment and built by the injected factory the first time
     * it is accessed.
     */
    val viewModel: NotificationsViewModel by viewModels { factory }
    /**
     * These references are valid only between onViewCreated and onDestroyView, and they are nulled
     * so the fragment does not keep a destroyed view hierarchy alive.
     */
    private var progressBar: ProgressBar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the most recent mark-read snackbar so onStop can dismiss it; each swipe replaces it.
     */
    private var snackbar: Snackbar? = null
    private var adapter: NotificationAdapter? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_notifications, menu)
    }

    override fun onDestroyView() {
        swipeRefreshLayout = null
        progressBar = null
        recyclerView = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * Returns true only for the two items handled here; any other item returns false so other
     * handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_mark_all_notifications_read -> {
                // Marking runs on the view's lifecycle scope and is cancelled if the view goes
                // first, while the tracking and tray clearing below run at once without waiting
                // for it.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.markAllNotificationsRead()
                }

                usageReporter.trackWithProperties(UsageEvent.IN_APP_NOTIFICATIONS_MARK_ALL_NOTIFICATIONS_READ,
                    mapOf("markedFrom" to "NotificationList"))

                // Clears push notifications already posted in the default channel from the system
                // tray so they match a list that is now all read; the safe calls skip this when
                // the fragment is detached.
                context?.getSystemService<NotificationManager>()?.cancelChannelNotifications(PushNotificationChannel.DEFAULT)

                return true
            }
            R.id.action_notification_settings -> {
                usageReporter.track(UsageEvent.NAVIGATION_OPEN_NOTIFICATION_SETTINGS)
                val uri = Uri.parse("https://accounts.example/account/edit/notifications")
                navController().navigateSafely(OpenUriAction(uri, null), null)

                return true
            }
        }

        return false
    }

    /**
     * Dismissing here ends any pending undo window as soon as the fragment is no longer visible.
     */
    override fun onStop() {
        snackbar?.dismiss()
        snackbar = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the menu callbacks above are never invoked.
        setHasOptionsMenu(true)

        // Every emission marks all notifications as seen and refreshes badges. A null
        // list leaves the progress bar showing.
        viewModel.notifications.observe(viewLifecycleOwner, {
            swipeRefreshLayout?.isRefreshing = false
            adapter?.submitList(it?.toList())
            if (it != null) {
                progressBar?.visibility = View.GONE
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.markAllNotificationsAsSeen()
            }
            updateBadges()
        })

        viewModel.error.observe(viewLifecycleOwner, {
            // A detached fragment has no context for a dialog, so the error is dropped and the
            // progress and refresh state are left as they were.
            val context = context ?: return@observe
            progressBar?.visibility = View.GONE
            swipeRefreshLayout?.isRefreshing = false
            AlertDialog.Builder(context)
                .setMessage(R.string.error_generic)
                .setPositiveButton(R.string.button_ok, null)
                .create()
                .show()
        })

        viewModel.shouldUpdateBadgeCounts.observe(viewLifecycleOwner, {
            if (it) {
                updateBadges()
            }
        })

        // Only a true value shows the dialog; unlike the generic error, this one leaves the
        // progress bar and the refresh spinner untouched.
        viewModel.errorFetchingNotifications.observe(viewLifecycleOwner, {
            if (it) {
                context?.let { context ->
                    AlertDialog.Builder(context)
                        .setMessage(R.string.error_fetching_notifications)
                        .setPositiveButton(R.string.button_ok, null)
                        .create()
                        .show()
                }
            }
        })

        // Null values are ignored; each URL string is parsed and opened through the navigation
        // controller.
        viewModel.navigateUrl.observe(viewLifecycleOwner, {
            it?.let { navController().navigateSafely(OpenUriAction(Uri.parse(it), null), null) }
        })

        viewModel.openedNotificationId.observe(viewLifecycleOwner, {
            it?.let { viewModel.markLocalNotificationRead(it) }
        })

        progressBar = view.findViewById(R.id.progress_bar)

        swipeRefreshLayout = view.findViewById(R.id.refresh_layout)
        swipeRefreshLayout?.setOnRefreshListener {
            refresh()
        }

        // Each click starts the view model's handling in a coroutine, then records the open and
        // tracks the event right away, without waiting for that handling.
        adapter = NotificationAdapter { notification ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.handleNotificationClicked(notification)
            }

            recordNotificationOpened(appKeyValueStore)
            usageReporter.track(UsageEvent.NAVIGATION_OPEN_IN_APP_NOTIFICATION)
        }

        recyclerView = view.findViewById(R.id.notification_list)
        recyclerView?.adapter = adapter

        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager

        // Set up pagination:
        viewLifecycleOwner.lifecycleScope.launch {
            recyclerView?.let {
                it.createPageFlow().collect(PageCollector(this@NotificationsFragment))
            }
        }

        val r = recyclerView
        if (r != null) {
            // A right swipe on a row passes that row's view holder here, and the cast requires
            // every row in this list to be a NotificationViewHolder.
            SwipeActionHelper(r, SwipeDirection.RIGHT, R.color.green5, R.drawable.ic_done).primaryAction = { viewHolder: RecyclerView.ViewHolder ->
                val notification: Notification = (viewHolder as NotificationAdapter.NotificationViewHolder).notification
                val c = context
                if (c != null) {
                    // In the tray, a local notification is found by its notificationId and any
                    // other by its id, and that string's hashCode is used as the integer id for
                    // cancel.
                    val notificationId = if (notification is LocalNotification) notification.notificationId else notification.id
                    val mNotifyMgr = c.getSystemService<NotificationManager>()
                    mNotifyMgr?.cancel("default_channel", notificationId.hashCode())
                }
                if (!notification.isRead) {
                    // The read state is applied locally first; undo reverts it, and dismissal of
                    // the snackbar passes the id to handleDismissalOfSnackbar.
                    viewModel.markLocalNotificationRead(notification.id)
                    snackbar = r.makeSnackbar(R.string.alert_marked_notification_read)
                    snackbar?.setAnchorView(R.id.bottom_navigation)
                    snackbar?.setAction(getString(R.string.button_undo)) {
                        // Undo chooses the local or the remote removal path according to the
                        // notification's type.
                        if (notification is LocalNotification) {
                            viewModel.removeLocalNotificationFromPositionToAllRead(notification.id)
                        } else {
                            viewModel.removeNotificationFromPositionToAllRead(notification.id)
                        }
                    }
                    snackbar?.addSnackbarCallback(onDismissed = {
                        lifecycleScope.launch {
                            viewModel.handleDismissalOfSnackbar(notification.id)
                        }

                        usageReporter.trackWithProperties(UsageEvent.IN_APP_NOTIFICATIONS_MARK_NOTIFICATION_READ,
                            mapOf("markedFrom" to "Notification List"))
                    })
                    snackbar?.show()
                }
            }
        }

        val activity = activity
        if (activity is HomeActivity) {
        }
    }

    // Reloads the notification list.
    internal fun refresh() {
        // The result arrives through the notifications observer, which stops the refresh spinner;
        // a failure reaches the error observer, which also stops it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchNotifications()
        }
    }

    fun updateBadges() {
        // Asks the hosting activity to refresh its badge counts.
        val activity = activity as? BadgeHost ?: return
        // Returns without doing anything when the host activity is not a BadgeHost.
        viewLifecycleOwner.lifecycleScope.launch {
            activity.updateBadges()
        }
    }
}
