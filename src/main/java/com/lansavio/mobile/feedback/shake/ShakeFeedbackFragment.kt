/*
 * Drives the feedback screen. It binds views to external listener and observer objects, seeds the
 * shared view model with the stored screenshot path, and exposes suspend helpers for sending
 * feedback and showing the screenshot. The view model is scoped to a navigation graph, so its
 * state outlives one view, and a non-null sendError skips reloading on recreation. onViewCreated
 * must run before sendFeedbackFromUri, since that method reads the description field stored there.
 * The screenshot is decoded off the main thread with Coil, and a mutable copy is kept in the view
 * model on the first successful load.
 */
package com.lansavio.mobile.feedback.shake

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.navGraphViewModels
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.openUri
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.getWindowInsetsCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
import unnamed.AppKeyValueStore
import androidx.fragment.app.Fragment as BaseFragment
import unnamed.DescriptionWatcher
import unnamed.EditScreenshotClickListener
import kotlinx.coroutines.Dispatchers
import unnamed.ScreenshotStore
import unnamed.SendFeedbackClickListener
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.SharedPrefsUserPreferences
import unnamed.ShakeFeedbackObserver
import unnamed.Success
import unnamed.TurnOffShakeClickListener
import unnamed.UsageReporter
import unnamed.UserPreferences
import unnamed.WeakReferenceDelegate

/**
 * The main UI interface for the shake feedback flow.
 *
 * @param appPreferences The app preferences.
 * @param usageReporter The interface for reporting usage events.
 * @param userPreferences The interface for reading user preferences.
 */
class ShakeFeedbackFragment(
        factory: ServiceLocator,
        private val userPreferences: UserPreferences,
        val usageReporter: UsageReporter,
        val appPreferences: AppKeyValueStore
) : BaseFragment() {

    /**
     * Shared by every fragment in the graph_feedback back stack entry. The lambda hands the
     * constructor's factory to the provider, which uses it only when the view model does not yet
     * exist.
     */
    val viewModel: ShakeFeedbackViewModel by navGraphViewModels(R.id.graph_feedback) {
        factory
    }

    /**
     * Assigned in onViewCreated and null before that, which is why most reads here use safe calls.
     */
    private var descriptionInput: TextInputEditText? by WeakReferenceDelegate()

    /// The button to send feedback.
    var sendFeedbackButton: MaterialButton? by WeakReferenceDelegate()

    /** The layout that onCreateView inflates. */
    private var layoutId: Int = 0

    init {
        layoutId = R.layout.fragment_feedback
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sendFeedbackButton = view.findViewById(R.id.button_send_feedback)
        descriptionInput = view.findViewById(R.id.input_feedback_description)
        // Hides the soft keyboard through the field's insets controller, if the helper returns
        // one, before focusing the field.
        descriptionInput?.getWindowInsetsCompat()?.hide(
                androidx.core.view.WindowInsetsCompat.Type.ime()
        )
        descriptionInput?.requestFocus()

        val appLogsSwitch: SwitchMaterial = view.findViewById(R.id.switch_app_logs)
        val screenshotSwitch: SwitchMaterial = view.findViewById(R.id.switch_screenshot)
        // The listener receives both switches, so their checked state is read at click time rather
        // than now.
        sendFeedbackButton?.setOnClickListener(
                SendFeedbackClickListener(this, appLogsSwitch, screenshotSwitch)
        )

        // Show the option to turn off shaking to send feedback.
        val textTurnOffShake = view.findViewById<TextView>(R.id.text_turn_off_shake)
        textTurnOffShake.visibility = View.VISIBLE
        textTurnOffShake.setOnClickListener(TurnOffShakeClickListener(this))

        descriptionInput?.addTextChangedListener(DescriptionWatcher(this))

        // Default send app logs to true.
        appLogsSwitch.isChecked =
                (userPreferences as SharedPrefsUserPreferences).preferences.getBoolean("SEND_APP_LOGS", true)

        val screenshotGroup = view.findViewById<Group>(R.id.group_screenshot)
        screenshotGroup.visibility = View.VISIBLE

        // Load the stored screenshot if none has been set yet.
        if (viewModel.sendError.value == null) {
            // This runs only while sendError has no value, i.e. the first time this graph-scoped
            // view model reaches this screen. The stored path goes into sendError, which the last
            // observer below then receives. The usage event is tracked even when no path was
            // stored.
            val screenshot = ScreenshotStore.load(requireActivity())
            screenshot.path?.let {
                viewModel.sendError.value = it
            }
            (usageReporter as AnalyticsTracker).trackWithProperties(
                    UsageEvent.MEDIA_SHARING_STAGE_IMAGE,
                    mapOf(
                            "kind" to "feedback",
                            "mediaType" to "image"
                    )
            )
        }

        view.findViewById<TextView>(R.id.text_edit_screenshot)
                .setOnClickListener(EditScreenshotClickListener(this))

        // Set up observers.
        viewModel.sendResult.observe(viewLifecycleOwner, ShakeFeedbackObserver(this, view, 0))
        // Each observer gets the fragment, the root view and a distinct integer from 0 to 3, one
        // per LiveData. Argument order differs: the fragment comes first for 0 and 3, the view
        // first for 1 and 2.
        viewModel.imageUploadState.observe(
                viewLifecycleOwner,
                ShakeFeedbackObserver(view, this, 1)
        )
        viewModel.sending.observe(viewLifecycleOwner, ShakeFeedbackObserver(view, this, 2))
        viewModel.sendError.observe(viewLifecycleOwner, ShakeFeedbackObserver(this, view, 3))
    }

    /**
     * Sends app feedback based on the current contents of the description EditText, attaching the
     * file at [uri].
     *
     * @param appLogsSwitch Whether the app logs should be sent.
     * @param screenshotSwitch Whether the screenshot should be sent.
     */
    suspend fun sendFeedbackFromUri(
            uri: Uri,
            appLogsSwitch: SwitchMaterial,
            screenshotSwitch: SwitchMaterial,
    ) {
        // A detached fragment has no context, giving a null result that fails the Success check,
        // so nothing is sent.
        val result = context
                ?.contentResolver
                ?.openUri(uri)
        if (result is Success) {
            // use closes the opened file when the block ends, even on an exception. The view model
            // must finish reading imageInputStream before sendFeedback returns.
            result.value.use { uploadedFile ->
                viewModel.sendFeedback(
                        message = descriptionInput!!.text!!.toString(),
                        sendLogs = appLogsSwitch.isChecked,
                        sendImage = screenshotSwitch.isChecked,
                        imageInputStream = uploadedFile.stream,
                        contentType = uploadedFile.mimeType
                )
            }
        }
    }

    suspend fun showScreenshot(view: View, uri: String) {
        val bitmap =
                withContext(Dispatchers.IO) {
                    // Decoding runs on the IO dispatcher; the caller resumes on its own dispatcher
                    // to touch the views.
                    loadScreenshotBitmap(uri)
                }

        // Only the first loaded bitmap is kept, as a mutable ARGB_8888 copy separate from the
        // displayed one. If loading failed, bitmap is null and screenshot stays null, so a later
        // call can fill it.
        if (viewModel.screenshot == null) {
            viewModel.screenshot = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
        }

        view.findViewById<ImageView>(R.id.image_screenshot).load(bitmap)
    }

    suspend fun loadScreenshotBitmap(uri: String): Bitmap? {
        val request =
                ImageRequest.Builder(requireContext())
                        .data(uri)
                        .build()

        // execute suspends until the request completes. drawable is null for a failed result, so
        // this returns null instead of throwing.
        val result = request.context.imageLoader.execute(request).drawable
        return result?.toBitmap()
    }
}
