/*
 * Drives the app under Robolectric through feedback, shake to report, push tokens, push and in-app
 * notifications, the image gallery and fullscreen video, and checks each result against the
 * records kept by BackendStub. Each test first signs a member in, either through
 * UserSteps.signedInHome or through the local signIn helpers, and then acts through views, menu
 * items, shadow activity results or a newly built FirebaseMessagingService. Push payloads are JSON
 * placed under a "notification" data key and handed straight to onMessageReceived. Posted
 * notifications are read back from the shadow NotificationManager, and their pending intents are
 * either sent or unwrapped to start activities. Background work is awaited by polling with
 * idleUntil rather than with fixed delays.
 */
package com.lansavio.mobile

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.RemoteMessage
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.newEmail
import com.lansavio.mobile.UserSteps.preferences
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.UserSteps.type
import com.lansavio.mobile.feedback.shake.ShakeFeedbackActivity
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.home.LaunchActivity
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity
import com.lansavio.mobile.infrastructure.media.video.FullscreenVideoActivity
import com.lansavio.mobile.infrastructure.media.video.VideoPlayer
import com.lansavio.mobile.infrastructure.media.video.playbackspeed.PlaybackSpeed
import com.lansavio.mobile.infrastructure.redact.ImageRedactionContainer
import com.lansavio.mobile.infrastructure.view.GestureImageView
import com.lansavio.mobile.messages.conversation.MessageListOwner
import com.lansavio.mobile.notifications.NotificationsFragment
import com.lansavio.mobile.notifications.push.FirebaseMessagingService
import com.lansavio.stubs.BackendStub
import com.lansavio.stubs.Json
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.AppPreferencesStore

/** The jobs of notifications, push, feedback, shake to report, the gallery and fullscreen video. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

    /**
     * A getter, so each read asks ApplicationProvider for the application context again; it serves
     * resource strings and the Firebase setup.
     */
    private val strings: Context get() = ApplicationProvider.getApplicationContext()

    /** The documents provider of the pictures that the system picker hands back: their type. */
    class Pictures : ContentProvider() {
        // Only getType gives a real answer: every URI is reported as image/png, so a type lookup
        // on a picked URI gets an image type. The bytes come from the supplier that picture()
        // registers; query, insert, delete and update do nothing.
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A picture of [size] pixels square that the picker can hand back. */
    private fun Activity.picture(name: String, size: Int): Uri {
        // The authority test.pictures matches the one that the feedback test registers Pictures
        // under, so type lookups for this URI reach that provider.
        val uri = Uri.parse("content://test.pictures/$name")
        // The lambda runs on each open, so every read of the URI gets a fresh stream over a newly
        // encoded size×size PNG. With size 40, the uploaded asset's width checks out as 40.
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png(size)) }
        return uri
    }

    /** Answers the picker that the screen opened with [uri]. */
    private fun Activity.pick(uri: Uri) {
        // nextStartedActivityForResult takes the pending start out of the shadow's queue; the
        // assertion makes sure the screen opened a document picker and not some other activity.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.action)
        // Delivers RESULT_OK with the URI as the data, which is the shape a document picker
        // returns, to the callback that started the intent.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Draining the main looper after each click puts the menu destination, and then the chosen
     * row's screen, in place before the caller looks up their views.
     */
    private fun HomeActivity.openMainMenuRow(row: Int) {
        click(R.id.dest_main_menu)
        ShadowLooper.idleMainLooper()
        click(row)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun feedbackFromTheMainMenuIsSentWithAnAttachedImage() {
        // Registers the provider under the authority that picture() builds its URIs with; this has
        // to happen before the pick, so that the type lookup finds it.
        Robolectric.setupContentProvider(Pictures::class.java, "test.pictures")
        val signedIn = signedInHome()
        val home = signedIn.home
        home.openMainMenuRow(R.id.button_feedback)
        // An empty message can't be sent.
        assertFalse(home.findViewById<TextView>(R.id.button_send_feedback).isEnabled)
        // The picked image is uploaded on its own, before any feedback is sent. The waits filter
        // by this member's id, which keeps other members' assets on the stub out of the match.
        home.click(R.id.button_add_photo)
        home.pick(home.picture("screen", 40))
        assertTrue(idleUntil { stub.assets().any { it.userId == signedIn.user.id } })
        val asset = stub.assets().single { it.userId == signedIn.user.id }
        // 40 is the size passed to picture(), so the upload kept the picture's pixel width.
        assertEquals(40, asset.width)
        home.type(R.id.input_feedback_description, "The feed is slow")
        assertTrue(idleUntil { home.findViewById<TextView>(R.id.button_send_feedback).isEnabled })
        home.click(R.id.button_send_feedback)
        assertTrue(idleUntil { stub.feedback().any { it.userId == signedIn.user.id } })
        val sent = stub.feedback().single { it.userId == signedIn.user.id }
        assertEquals("The feed is slow", sent.description)
        // The hardwareId sent with feedback is the device id held in the app's preferences store.
        assertEquals(AppPreferencesStore(home).deviceId, sent.hardwareId)
        // The image goes out as a URL, the stub's files/<asset id> address of the uploaded
        // picture, and not as bytes inside the feedback.
        assertEquals(listOf(stub.url("files/${asset.id}")), sent.imageUrls)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.thank_you) })

        // Sent, the screen closes onto the menu: feedback again from there.
        home.click(R.id.button_feedback)
        ShadowLooper.idleMainLooper()
        // The second round sends new text and no picture. Matching on the description tells the
        // new record apart from the first, since both carry the same user id.
        home.type(R.id.input_feedback_description, "Still slow")
        assertTrue(idleUntil { home.findViewById<TextView>(R.id.button_send_feedback).isEnabled })
        home.click(R.id.button_send_feedback)
        assertTrue(idleUntil { stub.feedback().any { it.userId == signedIn.user.id && it.description == "Still slow" } })
    }

    @Test
    fun feedbackThatTheServerRefusesShowsTheError() {
        val signedIn = signedInHome()
        val home = signedIn.home
        home.openMainMenuRow(R.id.button_feedback)
        // Blank text passes the screen's check; the server refuses it.
        home.type(R.id.input_feedback_description, "   ")
        // Three spaces are enough to enable the button, so the screen only checks that the text is
        // not empty, not that it is not blank.
        assertTrue(home.findViewById<TextView>(R.id.button_send_feedback).isEnabled)
        home.click(R.id.button_send_feedback)
        val error = home.getString(R.string.label_error_sending_feedback)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == error })
        // No feedback record exists for the member, so the refused send left nothing stored.
        assertTrue(stub.feedback().none { it.userId == signedIn.user.id })
        // The input is still shown: after a failure the screen stays open, unlike after a
        // successful send, which returns to the menu.
        assertTrue(home.findViewById<TextView>(R.id.input_feedback_description).isShown)
    }

    @Test
    fun shakeOpensFeedbackWithTheScreenshotRedactedAndSendsIt() {
        // Created before signedInHome launches the app; shake() later feeds events through this
        // same Sensor object.
        val accelerometer = accelerometer()
        val signedIn = signedInHome()
        val home = signedIn.home
        val started = shake(home, accelerometer)
        // Robolectric only records started activities, so the intent started by the shake, which
        // carries the screenshot extra, is replayed into a built ShakeFeedbackActivity.
        val shake = Robolectric.buildActivity(ShakeFeedbackActivity::class.java, started).setup().get()
        assertTrue(idleUntil { shake.findViewById<ImageView>(R.id.image_screenshot).drawable != null })

        // The screenshot editor: a box over the screenshot, then save.
        shake.click(R.id.text_edit_screenshot)
        assertTrue(idleUntil { shake.findViewById<View>(R.id.image_edit)?.isShown == true })
        shake.click(R.id.button_add_box)
        val container = shake.findViewById<ImageRedactionContainer>(R.id.container_redact)
        // Exactly one redaction box exists after one tap on the add button.
        assertEquals(1, container.boxes.size)
        // Advancing the main looper by 100 ms lets posted layout work run, so the box has a width
        // by the time it is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(container.boxes.single().isShown && container.boxes.single().width > 0)
        val editor = shake.findViewById<View>(R.id.image_edit)
        // Captured before saving, because the saved image's size is compared with these editor
        // dimensions later on.
        val edited = editor.width to editor.height
        // Save is a menu item of the shake activity, so it is clicked through the shadow; true
        // means the item existed and was handled.
        assertTrue(shadowOf(shake).clickMenuItem(R.id.action_edit_save))
        assertTrue(idleUntil { shake.findViewById<View>(R.id.button_send_feedback)?.isShown == true })

        shake.type(R.id.input_feedback_description, "This screen is wrong")
        shake.click(R.id.button_send_feedback)
        assertTrue(idleUntil { stub.feedback().any { it.userId == signedIn.user.id } })
        val sent = stub.feedback().single { it.userId == signedIn.user.id }
        assertEquals("This screen is wrong", sent.description)
        val asset = stub.assets().single { it.userId == signedIn.user.id }
        assertEquals(listOf(stub.url("files/${asset.id}")), sent.imageUrls)
        // The edited screenshot went out: the box is drawn into it at the editor's size, not the screen's.
        val image = BitmapFactory.decodeByteArray(asset.bytes, 0, asset.bytes.size)
        assertEquals(edited, image.width to image.height)
        // Read together with the line above: the editor is shorter than the home screen's content
        // view, so an image of the editor's size cannot be a capture of the full screen.
        assertTrue(edited.second < home.findViewById<View>(android.R.id.content).height)
    }

    @Test
    fun aNewPushTokenUpdatesTheRegistrationOrRegistersAgain() {
        val home = signedInHome().home
        // The device id keys the stub's device record, and registrations under that record are
        // keyed by registration id.
        val deviceId = AppPreferencesStore(home).deviceId
        // Waits for the registration the app makes on launch, so the first token below updates an
        // existing registration rather than creating one.
        assertTrue(idleUntil { preferences.registrationId != "" })
        val registration = preferences.registrationId
        messagingService().onNewToken("token-1")
        // Only the notification token of the existing registration changes; it is still found
        // under the same registration id.
        assertTrue(idleUntil { stub.device(deviceId)!!.registrations[registration]?.notificationToken == "token-1" })

        // The server forgot the registration: the update gets 404 and the device registers anew.
        synchronized(stub) { stub.device(deviceId)!!.registrations.clear() }
        messagingService().onNewToken("token-2")
        // The registration id now in preferences appears among the device's registrations, which
        // shows the app stored the new id it got back.
        assertTrue(idleUntil { stub.device(deviceId)!!.registrations.values.any { it.id == preferences.registrationId } })
        // single() proves that exactly one registration was created again, and it carries the
        // second token.
        assertEquals("token-2", stub.device(deviceId)!!.registrations.values.single().notificationToken)
    }

    @Test
    fun aNewPushTokenBeforeAnyRegistrationRegistersTheDeviceByItsInstallationId() {
        // The host's Firebase: an app with a test project's options, as google-services would configure it.
        val firebase = FirebaseApp.initializeApp(strings, FirebaseOptions.Builder().setProjectId("lansavio-test")
            .setApplicationId("1:1:android:1").setApiKey("A" + "0".repeat(38)).build())
        // initializeApp with these options sets up the default Firebase app that
        // FirebaseInstallations needs. The finally block deletes it, so later tests in the same
        // process don't find it already set up.
        try {
            // signIn only writes credentials and launches no activity, so no screen has registered
            // the device by the time the token arrives.
            signIn {}
            // Firebase hands the signed-in app a token before any screen has registered the device.
            messagingService().onNewToken("token-1")
            val installationId = FirebaseInstallations.getInstance().id
            // installationId is a Task; both its completion and a stored registration id are
            // awaited before its result is read.
            assertTrue(idleUntil { installationId.isComplete && preferences.registrationId != "" })
            // This device record is keyed by the Firebase installation id, not by the preferences
            // device id that the other token test uses.
            val registration = stub.device(installationId.result)!!.registrations.values.single()
            // The registration id stored by the app and the token it sent both match what the stub
            // recorded.
            assertEquals(preferences.registrationId to "token-1", registration.id to registration.notificationToken)
        } finally {
            firebase.delete()
        }
    }

    @Test
    fun pushNotificationsAreShownOnTheirChannels() {
        val signedIn = signedInHome()
        // A second member sends a message to the signed-in member through the stub; the push below
        // carries that message's ids.
        val grace = stub.addUser("Grace Hopper", newEmail(), "compilers")
        val message = stub.sendMessage(grace.id, listOf(signedIn.user.id), "Lunch at noon?")
        push(messagePush(message, "Grace Hopper", "Lunch at noon?"))
        // A message push lands on messages_channel, titled with the sender's name, with the
        // mark-read action first and the reply action second.
        val shown = idleForNotification("messages_channel")
        assertEquals("Grace Hopper", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf(strings.getString(R.string.label_action_mark_read), strings.getString(R.string.label_action_reply)),
            shown.actions.map { it.title.toString() })

        // The app shows the part of the body before the colon as the text; the title comes from
        // the payload's title field.
        push(pushJson("ReplyCreated", "posts/41/replies", 7001, "Grace replied: Amen", title = "New reply"))
        val reply = idleForNotification("default_channel", "New reply")
        assertEquals("New reply", reply.extras.getString(Notification.EXTRA_TITLE))
        // From the body "<name> replied: Amen" only "<name> replied" remains as the text.
        assertEquals("Grace replied", reply.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        push(pushJson("GroupCreated", "groups/12", 7002, "Choir: a new group", title = "New group"))
        // GroupCreated also goes to default_channel, and its body "Choir: a new group" is shown as
        // "Choir".
        val web = idleForNotification("default_channel", "New group")
        assertEquals("New group", web.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Choir", web.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // A kind the app does not know yet shows as a web notification; a message without its payload shows nothing.
        push(pushJson("SomethingNew", "things/3", 7004, "Something new: see it", title = "New"))
        // Three notifications on default_channel: the reply, the group and the unknown kind.
        assertTrue(idleUntil { notifications().count { it.channelId == "default_channel" } == 3 })
        // This message carries data but no "notification" key, so it bypasses push(); like the
        // malformed JSON after it, it must post nothing.
        messagingService().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("other", "x").build())
        push("{not json")
        ShadowLooper.idleMainLooper()
        // Four in all, one message and three on default_channel, so neither bad push added a
        // notification.
        assertEquals(4, notifications().size)
    }
    @Test
    fun notificationsOpenFromTheBellMarkSeenOpenWhatTheyAreAboutAndAllRead() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val me = signedIn.user.id
        // Three notifications are seeded on the stub before the bell is opened. Only the
        // liked-post one has "Amen" as its third argument, and that text then appears on the list.
        val grace = stub.addUser("Grace Hopper", newEmail(), "compilers")
        val group = stub.addGroup("Night Owls", "group")
        stub.addMember(group.id, me, "member")
        val mention = stub.addNotification(me, "Grace Hopper mentioned you", null, "posts/89", group.id, listOf(grace.id))
        val post = stub.addNotification(me, "Grace Hopper liked your post", "Amen", "posts/88", group.id, listOf(grace.id))
        val invite = stub.addNotification(me, "Grace Hopper invited you", null, "groups/${group.id}/invites", group.id, listOf(grace.id))

        // The bell is a menu item of the home activity, clicked through the shadow.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_start_notifications))
        assertTrue(idleUntil { listOf("Grace Hopper invited you", "Grace Hopper liked your post", "Amen").all { it in home.texts() } })
        // The row text holds the group's name followed by a middle dot.
        assertTrue("Night Owls · " in home.texts().joinToString())
        // Opening the list marks every notification seen, but none of them read.
        assertTrue(idleUntil { post.seen && invite.seen && mention.seen })
        assertFalse(post.read || invite.read || mention.read)
        val list = home.findViewById<RecyclerView>(R.id.notification_list)
        // A local function, so each call reads the badge states again from the current row views,
        // in child order.
        fun badges() = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.badge_notification).isShown }
        // All three badges show while every notification is unread.
        assertEquals(listOf(true, true, true), badges())

        // A tap marks it read; a post's notification stays on the list.
        assertTrue(clickText(home.window.decorView, "Grace Hopper liked your post"))
        // The tap marks only the tapped notification read on the stub.
        assertTrue(idleUntil { post.read })
        // The false in the middle places the liked-post notification in the second row, and the
        // list still has three rows.
        assertTrue(idleUntil { badges() == listOf(true, false, true) })

        // The invitation opens its page in the web screen, and is read.
        assertTrue(clickText(home.window.decorView, "Grace Hopper invited you"))
        assertTrue(idleUntil { invite.read })
        // The invitation's path, groups/<id>/invites, reaches the web destination as its url
        // argument, with the web host in front.
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_web })
        val url = home.navHost().navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("url")
        assertEquals("https://social.example/groups/${group.id}/invites", url.toString())
        // Back returns to the notifications destination; the mention, never tapped, is still
        // unread.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_notifications })
        assertFalse(mention.read)

        // Mark all read is an action in the menu; after it the mention is read and every badge is
        // hidden.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_mark_all_notifications_read))
        assertTrue(idleUntil { mention.read })
        assertTrue(idleUntil { badges() == listOf(false, false, false) })
    }

    @Test
    fun anEmptyNotificationListHidesItsProgress() {
        val home = signedInHome().home
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_start_notifications))
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_notifications })
        val list = home.findViewById<RecyclerView>(R.id.notification_list)
        // The fragment is the nav host's primary navigation fragment; a non-null notifications
        // value in its view model shows that the load has finished.
        val screen = home.navHost().childFragmentManager.primaryNavigationFragment as NotificationsFragment
        assertTrue(idleUntil { screen.viewModel.notifications.value != null })
        assertEquals(0, list.adapter!!.itemCount)
        // With zero items the progress bar must be hidden rather than left showing.
        assertFalse(home.findViewById<View>(R.id.progress_bar).isShown)
    }
    @Test
    fun replyInlineFromAMessageNotificationSendsTheMessageAndMarksPresence() {
        val signedIn = signedInHome()
        val grace = stub.addUser("Grace Hopper", newEmail(), "compilers")
        val message = stub.sendMessage(grace.id, listOf(signedIn.user.id), "Lunch at noon?")
        push(messagePush(message, "Grace Hopper", "Lunch at noon?"))
        // The reply action is the only action that carries remote inputs.
        val reply = idleForNotification("messages_channel").actions.single { it.remoteInputs != null }
        val input = reply.remoteInputs.single()
        assertEquals("text_reply_key", input.resultKey)
        val typed = Intent()
        // Fills the intent the way the system does when text is typed into the notification. The
        // stub must end up holding "See you there" without the trailing space, so the app trims
        // the reply.
        RemoteInput.addResultsToIntent(arrayOf(input), typed, Bundle().apply { putCharSequence(input.resultKey, "See you there ") })
        // A baseline of the running app's presence pings is taken first, so the later check shows
        // that the reply itself added a ping.
        assertTrue(idleUntil { signedIn.user.presencePings > 0 })
        val pings = signedIn.user.presencePings
        // The typed intent is passed as the fill-in that is merged into the action's PendingIntent
        // when it is sent.
        reply.actionIntent.send(signedIn.home, 0, typed)
        val conversation = stub.conversation(message.conversationId)
        assertTrue(idleUntil { conversation.messages.any { it.fromUserId == signedIn.user.id && it.text == "See you there" } })
        assertTrue(idleUntil { signedIn.user.presencePings > pings })
    }

    @Test
    fun markReadFromANotificationMarksTheMessageOrTheNotificationRead() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val grace = stub.addUser("Grace Hopper", newEmail(), "compilers")
        val message = stub.sendMessage(grace.id, listOf(me), "Lunch at noon?")
        push(messagePush(message, "Grace Hopper", "Lunch at noon?"))
        val markRead = strings.getString(R.string.label_action_mark_read)
        // Sending the mark-read action marks the message read for the member and removes its
        // notification.
        idleForNotification("messages_channel").actions.single { it.title == markRead }.actionIntent.send()
        assertTrue(idleUntil { me in message.readBy })
        assertTrue(idleUntil { notifications().none { it.channelId == "messages_channel" } })

        val group = stub.addGroup("Night Owls", "group")
        val invite = stub.addNotification(me, "Grace Hopper invited you", null, "groups/${group.id}/invites", group.id, listOf(grace.id))
        // The invitation push carries the stub notification's own id and path, so mark read can
        // target that record.
        push(pushJson("InvitationReceived", invite.lansavioUrl, invite.id, "Night Owls: an invitation", title = "Invitation"))
        idleForNotification("default_channel").actions.single { it.title == markRead }.actionIntent.send()
        assertTrue(idleUntil { invite.read })
        // The message notification was already removed, so the invitation was the last one left.
        assertTrue(idleUntil { notifications().isEmpty() })
    }
    @Test
    fun tappingAPushOpensItsScreenFromTheLauncher() {
        val signedIn = signedInHome()
        val grace = stub.addUser("Grace Hopper", newEmail(), "compilers")
        val message = stub.sendMessage(grace.id, listOf(signedIn.user.id), "Lunch at noon?")
        push(messagePush(message, "Grace Hopper", "Lunch at noon?"))
        // tap() starts LaunchActivity with the notification's saved intent, and the message push
        // opens the conversation.
        val conversation = tap(idleForNotification("messages_channel"))
        assertTrue(idleUntil { conversation.navHost().navController.currentDestination?.id == R.id.dest_conversation })
        assertTrue(idleUntil { "Lunch at noon?" in conversation.texts() })

        // A reply in a thread opens the thread.
        val alan = stub.addUser("Alan Turing", newEmail(), "enigma")
        val root = stub.sendMessage(alan.id, listOf(signedIn.user.id), "Who brings bread?")
        val answer = stub.sendMessage(alan.id, listOf(signedIn.user.id), "I will")
        // The answer is attached to the root's thread on the stub, under its monitor, before the
        // push, so the thread screen can load it together with its root.
        synchronized(stub) { answer.threadId = root.id }
        push(messagePush(answer, "Alan Turing", "I will", threadId = root.id))
        // Filtered by title, since the earlier message notification may still be posted on the
        // same channel.
        val thread = tap(idleForNotification("messages_channel", "Alan Turing"))
        assertTrue(idleUntil { thread.navHost().navController.currentDestination?.id == R.id.dest_thread })
        assertTrue(idleUntil { "I will" in thread.texts() && "Who brings bread?" in thread.texts() })

        val group = stub.addGroup("Night Owls", "group")
        stub.addMember(group.id, signedIn.user.id, "member")
        val post = stub.feed().addPost(grace.id, group.id, "regular", "Bread for the potluck")
        // A post kind with a posts/<id> path opens the post screen, which shows the post's text.
        push(pushJson("PostAffirmed", "posts/${post.id}", 7002, "Grace affirmed your post: Bread", title = "Affirmed"))
        val opened = tap(idleForNotification("default_channel", "Affirmed"))
        assertTrue(idleUntil { opened.navHost().navController.currentDestination?.id == R.id.dest_post })
        assertTrue(idleUntil { "Bread for the potluck" in opened.texts() })

        // A group kind with a groups path opens in the web screen instead.
        push(pushJson("GroupRenamed", "groups/12", 7003, "Night Owls: the group's new name", title = "Renamed"))
        val web = tap(idleForNotification("default_channel", "Renamed"))
        assertTrue(idleUntil { web.navHost().navController.currentDestination?.id == R.id.dest_web })
        val url = web.navHost().navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("url")
        // The web URL carries the notification id 7003 in its path and the push's path as a
        // redirectUrl parameter.
        assertEquals("https://app.example/notification/7003?redirectUrl=/groups/12", url.toString())
    }
    @Test
    fun aPostsImagesOpenInTheGalleryToSwipeBetweenAndZoom() {
        // prepare runs before LaunchActivity is built, so the post with its two images is already
        // in the feed at launch.
        val home = signedInHomeWith { me ->
            val post = stub.feed().addPost(me.id, groupOf(me).id, "regular", "Our outing")
            // Two PNGs of 30 and 50 pixels become the post's media, in that order.
            post.mediaIds += listOf(storedFile(me.id, "image/png", png(30)).id, storedFile(me.id, "image/png", png(50)).id)
        }.home
        // asset2 is the view of the second image, and it must be on screen before it is clicked.
        assertTrue(idleUntil { "Our outing" in home.texts() && home.findViewById<View>(R.id.asset2)?.isShown == true })
        // The click starts the gallery; the recorded intent is then replayed into a built gallery
        // activity.
        home.click(R.id.asset2)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, started.component!!.className)
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, started).setup().get()
        // The title holds the 1-based position, so "2" shows the gallery opened at the tapped
        // image.
        assertTrue(idleUntil { gallery.title == "2" })

        // A swipe to the right shows the first image.
        val pager = gallery.findViewById<ViewPager2>(R.id.view_pager)
        pager.beginFakeDrag()
        // Dragging by 80% of the pager's width toward the right moves to the previous page, the
        // first image.
        pager.fakeDragBy(pager.width * 0.8f)
        pager.endFakeDrag()
        assertTrue(idleUntil { gallery.title == "1" })

        // Two fingers spread apart zoom in.
        val pages = pager.getChildAt(0) as RecyclerView
        val image = pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<GestureImageView>(R.id.image)
        assertTrue(idleUntil { image.drawable != null })
        // The spread grows from 55% to 95% of the width, so the finger gap grows by a factor of
        // about 1.73; the check only asks for a scale above 1.3.
        pinch(image, from = image.width * 0.55f, to = image.width * 0.95f)
        assertTrue(image.scaleX > 1.3f)
    }

    @Test
    fun aMessagesImageOpensInTheGalleryWithTheConversationsImages() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val grace = stub.addUser("Grace Hopper", newEmail(), "compilers")
        // Two image messages from the same sender make one conversation with two images; the first
        // of them is the one tapped.
        val first = imageMessage(grace.id, signedIn.user.id, png(30))
        imageMessage(grace.id, signedIn.user.id, png(50))
        home.findViewById<View>(R.id.dest_conversation_list).performClick()
        assertTrue(idleUntil { "Grace Hopper" in home.texts() })
        clickText(home.window.decorView, "Grace Hopper")
        assertTrue(idleUntil { home.findViewById<RecyclerView>(R.id.list_messages) != null })
        val list = home.findViewById<RecyclerView>(R.id.list_messages)
        // Waits until the adapter's list holds both messages, then finds the first message's row
        // by its id instead of assuming an order.
        assertTrue(idleUntil { (list.adapter as? MessageListOwner)?.currentList?.size == 2 })
        val row = (list.adapter as MessageListOwner).currentList.indexOfFirst { it.message.id == first.id }
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.message_image).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, started.component!!.className)
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, started).setup().get()
        // The gallery opens on the first message's image, titled 1, with both of the
        // conversation's images in the pager.
        assertTrue(idleUntil { gallery.title == "1" })
        assertEquals(2, gallery.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }

    @Test
    fun aPostsVideoPlaysFullscreenAtTheChosenSpeedAndInPictureInPicture() {
        lateinit var video: BackendStub.Asset
        // lateinit lets the prepare lambda assign the asset, which it does with three seconds of
        // silent WAV so that the duration label reads 00:03. The asset is read only after
        // signedInHomeWith returns.
        val home = signedInHomeWith { me ->
            video = storedFile(me.id, "video/wav", wav(seconds = 3))
            // The post's url field is set to the stored file's address on the stub.
            stub.feed().addPost(me.id, groupOf(me).id, "regular", "Choir rehearsal").url = stub.url("files/${video.id}")
        }.home
        assertTrue(idleUntil { home.findViewById<View>(R.id.video_preview_play_button)?.isShown == true })
        home.click(R.id.video_preview_play_button)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(FullscreenVideoActivity::class.java.name, started.component!!.className)
        val fullscreen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, started).setup().get()
        val player = fullscreen.findViewById<VideoPlayer>(R.id.video_player)
        // The stand-in's media is loaded: the controls show its length, and it plays.
        assertTrue(idleUntil { player.durationView.text.toString() == "00:03" })
        // currentPlayer is read from the activity class, not from an instance; playWhenReady being
        // true means playback started once the media loaded.
        assertTrue(FullscreenVideoActivity.currentPlayer!!.playWhenReady)

        val speeds = player.playbackSpeedSpinner
        assertEquals(View.VISIBLE, speeds.visibility)
        // Finds the spinner index whose multiplier is 1.5 rather than relying on a fixed position.
        val fast = (0 until speeds.adapter.count).first { (speeds.adapter.getItem(it) as PlaybackSpeed).speedMultiplier == 1.5f }
        speeds.setSelection(fast)
        assertTrue(idleUntil { FullscreenVideoActivity.currentPlayer!!.playbackParameters.speed == 1.5f })

        // getActivityInfo reads the flags declared for the activity, so the manifest has to
        // declare picture-in-picture support.
        val declared = fullscreen.packageManager.getActivityInfo(fullscreen.componentName, 0)
        assertTrue(declared.flags and ActivityInfo.FLAG_SUPPORTS_PICTURE_IN_PICTURE != 0)
        fullscreen.click(R.id.button_pip)
        // The activity reports picture-in-picture mode as soon as the button has been clicked.
        assertTrue(fullscreen.isInPictureInPictureMode)
    }
    @Test
    fun turningShakeOffFromTheFeedbackScreenStopsShakesOpeningIt() {
        val accelerometer = accelerometer()
        val controller = signedInController {}
        val home = controller.get()
        // The shake screen is built from the intent that the shake started.
        val shake = Robolectric.buildActivity(ShakeFeedbackActivity::class.java, shake(home, accelerometer)).setup().get()
        assertTrue(idleUntil { shake.findViewById<View>(R.id.text_turn_off_shake)?.isShown == true })
        shake.click(R.id.text_turn_off_shake)
        // Turning shake off finishes the feedback screen.
        assertTrue(shake.isFinishing)
        // Back on the home screen, a shake does nothing.
        controller.pause().stop().restart().start().resume()
        // The same reading that shake() sends; with shake turned off, no activity is started.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 5f, 9f)).build())
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /**
     * Encodes a size×size ARGB_8888 bitmap as PNG bytes; the size sets both the asset width that
     * is checked and the images the gallery shows.
     */
    private fun png(size: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()



    /**
     * A new service is built and created on each call, so every push or token goes to a fresh
     * instance.
     */
    private fun messagingService(): FirebaseMessagingService =
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

    /** Firebase hands the service a message whose data carries the payload under "notification". */
    private fun push(payload: String) {
        // Only the data map matters here; the sender string just gives the builder a recipient.
        messagingService().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("notification", payload).build()
        )
    }

    /**
     * The payload that the app's push handling parses: title, body, kind, path, notification id,
     * the signed-in user's id, an optional message object, and the source's name with a null
     * avatar URL. For kinds other than messages, the message object stays null.
     */
    private fun pushJson(kind: String, url: String, id: Long, body: String, title: String = "", message: Map<String, Any?>? = null,
                         sourceName: String = "Grace Hopper"): String =
        Json.write(Json.obj("title", title, "body", body, "notificationKind", kind, "lansavioUrl", url, "notificationId", id,
            "userId", UserSteps.preferences.userId, "message", message, "source", Json.obj("name", sourceName, "avatarUrl", null)))

    /**
     * Builds a MessageCreated payload whose message object names the conversation, the message id,
     * the conversation kind and the thread id. The sender's name serves as both the conversation
     * title and the source name, and the message id doubles as the notification id.
     */
    private fun messagePush(message: BackendStub.Message, from: String, text: String, threadId: Long? = null): String {
        val conversation = UserSteps.stub.conversation(message.conversationId)
        return pushJson("MessageCreated", "conversations/${conversation.id}", message.id, "$text", message = Json.obj(
            "conversationId", conversation.id, "messageId", message.id, "conversationKind", conversation.kind,
            "sourceName", from, "mediaUrl", null, "conversationTitle", from, "threadId", threadId), sourceName = from)
    }

    /**
     * Every notification currently posted through the app's NotificationManager, as the shadow
     * records them; the tests rely on removed ones no longer appearing here.
     */
    private fun notifications() =
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)).allNotifications

    private fun idleForNotification(channel: String, title: String? = null): Notification {
        // lastOrNull picks the most recently posted match; a null title matches any title on the
        // channel.
        fun shown() = notifications().lastOrNull { it.channelId == channel && (title == null || it.extras.getString(Notification.EXTRA_TITLE) == title) }
        // Fails the test if no match appears within idleUntil's wait; otherwise the second call
        // returns the match.
        assertTrue(idleUntil { shown() != null })
        return shown()!!
    }

    /** A tap on the notification: the system starts the activity of its content intent. */
    private fun tap(notification: Notification): HomeActivity {
        // savedIntent is the intent wrapped by the PendingIntent, the one the system would start
        // on a tap.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        // The launched activity is built with that intent and returned as HomeActivity.
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    /** A member signed in as signedInHome does, with [prepare] run on the stand-in before the app starts. */
    private fun signedInHomeWith(prepare: (BackendStub.User) -> Unit): UserSteps.SignedIn {
        lateinit var user: BackendStub.User
        // The prepare lambda captures the user before launch, so it can go into the returned
        // SignedIn.
        val home = signedInController { user = it; prepare(it) }.get()
        return UserSteps.SignedIn(home, user, "")
    }

    private fun signedInController(prepare: (BackendStub.User) -> Unit): ActivityController<LaunchActivity> {
        // Credentials are stored before the activity is built, so the app starts already signed
        // in.
        signIn(prepare)
        // setup() runs the activity through create, start, post-create, resume and visible before
        // returning the controller.
        return Robolectric.buildActivity(LaunchActivity::class.java).setup()
    }

    /** A member's sign-in stored as LoginViewModel stores it, with [prepare] run on the stand-in first. */
    private fun signIn(prepare: (BackendStub.User) -> Unit) {
        // Each call adds a new member with a fresh email, so no two tests share a member on the
        // stub.
        val user = UserSteps.stub.addUser("Ada Lovelace", newEmail(), "correct horse")
        // prepare runs before credentials are issued and before any app screen exists.
        prepare(user)
        val credentials = UserSteps.stub.issueCredentials(user.id)
        // The token, secret and user id written here are what the app reads in order to count as
        // signed in.
        preferences.apply {
            setToken(credentials.token)
            setSecret(credentials.secret)
            userId = credentials.userId
        }
    }

    /**
     * The shadow of the system SensorManager, through which sensors are added and events are sent.
     */
    private fun sensors() =
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(SensorManager::class.java))

    /** The device's accelerometer, there before the app starts. */
    private fun accelerometer(): Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors().addSensor(it) }

    /** Shakes the device while [home] is shown; the intent of the screen that it starts. */
    private fun shake(home: Activity, accelerometer: Sensor): Intent {
        // One event goes to every registered listener; the reading's magnitude, about 22.5 m/s²,
        // is more than twice gravity.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 5f, 9f)).build())
        // peek leaves the start in the queue, so the next line can take it out.
        assertTrue(idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ShakeFeedbackActivity::class.java.name, started.component!!.className)
        // The shake screen receives the screenshot under this extra key.
        assertTrue(started.hasExtra("screenshot_key"))
        return started
    }

    private fun groupOf(user: BackendStub.User): BackendStub.Group {
        // nanoTime gives each group a name that has not been used before on the stub.
        val group = UserSteps.stub.addGroup("Group ${System.nanoTime()}", "group")
        UserSteps.stub.addMember(group.id, user.id, "member")
        return group
    }

    /** A file of the member's stored on the stand-in, as its uploads store them. */
    private fun storedFile(userId: Long, contentType: String, bytes: ByteArray): BackendStub.Asset =
        UserSteps.stub.addFile(userId, contentType, "media", bytes)

    /** Silent 16-bit mono PCM at 8 kHz in a WAV container. */
    private fun wav(seconds: Int): ByteArray {
        // 8000 samples per second times 2 bytes per sample gives 16,000 bytes each second, or
        // 48,000 for three seconds.
        val data = 8000 * 2 * seconds
        // The 44-byte WAV header: a RIFF size of 36 plus the data size, then a 16-byte fmt chunk
        // with PCM format 1, one channel, 8000 Hz, a byte rate of 16,000 and 2-byte blocks of
        // 16-bit samples, then the data chunk's size.
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        // The zero bytes after the header are the silent samples.
        return header.array() + ByteArray(data)
    }

    /** Two fingers put down [from] pixels apart and spread to [to], on the view's centre line. */
    private fun pinch(view: View, from: Float, to: Float) {
        // Both pointers stay on the horizontal line through the centre, one to the left of x and
        // one to the right.
        val y = view.height / 2f
        val x = view.width / 2f
        // All events share this down time, so they form a single gesture.
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, spread: Float, pointers: Int): MotionEvent {
            val properties = Array(pointers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // Pointer 0 sits spread/2 to the left of centre and pointer 1 spread/2 to the right,
            // so their gap is exactly spread.
            val coords = Array(pointers) { MotionEvent.PointerCoords().apply { this.x = x + (if (it == 0) -spread else spread) / 2; this.y = y; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, pointers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from, 1))
        // The second finger goes down at pointer index 1, which is encoded in the action's index
        // bits.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from, 2))
        // Ten moves, each 16 ms after the last. At step 5 the gap is from + (to − from)/2; for a
        // 100-pixel-wide view that is 55 + 20 = 75 pixels.
        for (step in 1..10) {
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16))
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, 2))
        }
        // The second finger lifts first, and then the last one with ACTION_UP.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to, 1))
    }

    /** An image message from one person to another, as the stand-in keeps one sent with an image. */
    private fun imageMessage(from: Long, to: Long, bytes: ByteArray): BackendStub.Message {
        // The image is stored as the sender's file, and the message then points at it by URL.
        val image = storedFile(from, "image/png", bytes)
        val message = UserSteps.stub.sendMessage(from, listOf(to), "image")
        // The three fields change together while holding the stub's monitor, which turns a text
        // message into an image message with no text.
        synchronized(UserSteps.stub) {
            message.kind = "image"
            message.text = null
            message.imageUrl = UserSteps.stub.url("files/${image.id}")
        }
        return message
    }
}
