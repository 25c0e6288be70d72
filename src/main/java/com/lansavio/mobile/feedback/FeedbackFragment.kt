/*
 * Implements a screen where the user writes a feedback description, attaches images and sends
 * both, with an option to include app logs. Images picked through the media chooser are
 * deduplicated by local URI, then opened from the content resolver and handed to the view model
 * for staging. The view model's image list drives the thumbnail adapter and decides whether
 * sending is allowed. The send result either thanks the user and leaves the screen or shows the
 * failure message. Adapter callbacks for retry, remove and opening the gallery each report a usage
 * event tagged with the feedback kind and image media type.
 */
package com.lansavio.mobile.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.mobile.infrastructure.media.openUri
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.getWindowInsetsCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import androidx.fragment.app.Fragment as BaseFragment
import unnamed.ToImageGalleryAction as GalleryNavigation
import unnamed.LocalImage as ImageAsset
import unnamed.ImagesSelected
import unnamed.MediaChooser
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.FeedbackImageAdapter as StagedAssetAdapter
import unnamed.StagedImageState as StagedAssetState
import unnamed.StagedAssetViewHolder
import unnamed.Success
import unnamed.TransitionPair
import unnamed.UsageReporter
import unnamed.AppPreferences as UserPreferences
import unnamed.WeakReferenceDelegate
import unnamed.createRequest
import androidx.navigation.fragment.findNavController
import unnamed.launch
import kotlinx.coroutines.launch
import unnamed.ResultStatus
import unnamed.ResourcesUtil
import unnamed.makeSceneTransition
import androidx.fragment.app.viewModels

/**
 * The factory is used only to build the view model lazily. Preferences supply the initial app-log
 * switch state, and the reporter receives every usage event raised here.
 */
class FeedbackFragment(
    factory: ServiceLocator,
    private val userPreferences: UserPreferences,
    val usageReporter: UsageReporter
) :
    BaseFragment(
        R.layout.fragment_feedback
    ) {
    /**
     * Views are held through WeakReferenceDelegate, so reads are nullable and each use goes
     * through a safe call or a non-null assertion.
     */
    var descriptionInput: TextInputEditText? by WeakReferenceDelegate()
    var sendFeedbackButton: MaterialButton? by WeakReferenceDelegate()
    val viewModel: FeedbackViewModel by viewModels { factory }
    /**
     * Built in onCreate, before any view exists, and launched only from the add-photo button.
     */
    var mediaChooser: MediaChooser? = null

	/**
	 * Keys and values attached to usage events so they can be grouped by screen and media type.
	 */
	companion object {
		private const val METADATA_KIND = "feedback"
		private const val METADATA_IS_STAGED = "isStaged"
		private const val METADATA_COUNT = "count"
		private const val METADATA_MEDIA_TYPE = "mediaType"
		private const val METADATA_MEDIA_TYPE_IMAGE = "image"
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaChooser = MediaChooser(this, MediaChooserType.IMAGE, false) { result ->
            when (result) {
                is ImagesSelected -> {
                    // Each picked URI becomes a fresh staged state. Any URI already in the list is
                    // skipped, so picking the same photo twice stages it once. While the list has
                    // no value yet, the elvis yields true and every picked image is dropped.
                    result.uris
                        .asSequence()
                        .map {
                            StagedAssetState(ImageAsset(it.toString(), null))
                        }
                        .filterNot { image ->
                            viewModel.imageList.value?.any { it.asset.localUri == image.asset.localUri } ?: true
                        }.forEach { image ->
                            stage(image)
                            // Reported once per image that actually gets staged, so picking three
                            // new photos raises three events.
                            usageReporter.trackWithProperties(
                                UsageEvent.MEDIA_SHARING_STAGE_IMAGE,
                                mapOf(
                                    "kind" to METADATA_KIND,
                                    METADATA_MEDIA_TYPE to METADATA_MEDIA_TYPE_IMAGE
                                )
                            )
                        }
                }
                else -> null
            }
        }
    }

    
    /** Sends the feedback as the send button does, with the app-log switch's choice. */
    fun sendFeedback(sendAppLogs: SwitchMaterial) {
        // The button is unclickable from before the description is read until model.sendFeedback
        // returns. descriptionInput must already be bound by onViewCreated, or the assertions
        // throw.
        viewModel.launchAction { model ->
            sendFeedbackButton?.isClickable = false
            val feedback = descriptionInput!!.text!!.toString()
            model.sendFeedback(feedback, sendAppLogs.isChecked)
            sendFeedbackButton?.isClickable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		sendFeedbackButton = view.findViewById(R.id.button_send_feedback)
        descriptionInput = view.findViewById(R.id.input_feedback_description)

        // 8 is the IME insets type: brings up the soft keyboard
        descriptionInput?.getWindowInsetsCompat()?.show(8)
        descriptionInput?.requestFocus()

        val sendAppLogs = view.findViewById<SwitchMaterial>(R.id.switch_app_logs)

        sendFeedbackButton?.setOnClickListener {
            viewModel.launchAction { model ->
                sendFeedbackButton?.isClickable = false
                val feedback = descriptionInput!!.text!!.toString()
                model.sendFeedback(feedback, sendAppLogs.isChecked)
                sendFeedbackButton?.isClickable = true
			}
        }

        descriptionInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
        })

        // A missing key reads as true, so logs are included by default.
        sendAppLogs.isChecked = userPreferences.preferences.getBoolean("SEND_APP_LOGS", true)
        viewModel.sendResult.observe(viewLifecycleOwner) { resultStatus ->
            when (resultStatus) {
                is ResultStatus.Success -> {
                    // On success the user is thanked and the screen is popped. A failure keeps the
                    // screen open, leaving the description and images in place.
                    ResourcesUtil.showToast(R.string.thank_you, this)
                    findNavController().popBackStack()
                }

                is ResultStatus.Failure ->
                    ResourcesUtil.showToast(resultStatus.failureMessageResId, this)
            }
        }
        // Focus moves to the root view while sending, so the description field is no longer the
        // focused input.
        viewModel.sending.observe(viewLifecycleOwner) {
            if (it) {
                view.requestFocus()
                descriptionInput?.clearFocus()
            }
        }
        val recyclerView: RecyclerView = view.findViewById(R.id.list_screenshots)
        val adapter = StagedAssetAdapter()
        recyclerView.adapter = adapter
        view.findViewById<ImageButton>(R.id.button_add_photo)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                mediaChooser?.launch()
            }
        }

        // Retry restages the same state object, reopening its URI from scratch.
        adapter.onRetry = { image ->
            stage(image)
            usageReporter.trackWithProperties(
                UsageEvent.MEDIA_SHARING_RETRY_UPLOAD_IMAGE,
                mapOf(
                    "kind" to METADATA_KIND,
                    METADATA_MEDIA_TYPE to METADATA_MEDIA_TYPE_IMAGE
                )
            )
        }

        // Removal goes through the view model. The list observer below then refreshes the adapter
        // and the send button.
        adapter.onRemove = { image ->
            viewModel.removeImage(image)
            usageReporter.trackWithProperties(
                UsageEvent.MEDIA_SHARING_REMOVE_STAGED_IMAGE,
                mapOf(
                    "kind" to METADATA_KIND,
                    METADATA_MEDIA_TYPE to METADATA_MEDIA_TYPE_IMAGE
                )
            )
        }

        // Opens the full-screen gallery at the tapped image, passing every staged URI in list
        // order. For example, tapping the second of three images gives startIndex 1 and three
        // gallery entries.
        adapter.onOpenGallery = { local ->
            val uri = local.toString()
            viewModel.imageList.value?.let { images ->
                val uris = mutableListOf<String>()
                var startIndex = 0
                val sharedElements = mutableListOf<TransitionPair>()
                images.forEachIndexed { index, image ->
                    uris += image.asset.localUri
                    if (image.asset.localUri == uri) {
                        startIndex = index
                    }
                    // Only positions currently laid out as image holders add a shared-element
                    // pair. Positions scrolled off screen return null and animate without one.
                    val holder = recyclerView.findViewHolderForAdapterPosition(index)
                    if (holder is StagedAssetViewHolder.ImageViewHolder) {
                        sharedElements += TransitionPair(holder.image, image.asset.localUri)
                    }
                }
                val extras =
                    requireActivity().makeSceneTransition(*sharedElements.toTypedArray()).createRequest()
                val assets = uris.map<String, GalleryViewModel> { GalleryViewModel.Image(it) }.toTypedArray()
                findNavController().navigate(
                    GalleryNavigation(
                        assets,
                        startIndex,
                        true,
                    ),
                    extras,
                )

                // The count covers every staged image, not only those with shared elements.
                usageReporter.trackWithProperties(
                    UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY,
                    mapOf(
                        METADATA_IS_STAGED to true,
                        METADATA_COUNT to uris.size
                    )
                )
            }
        }

        viewModel.imageList.observe(viewLifecycleOwner) { images ->
            adapter.submitList(images)
            // The thumbnail strip is hidden when the list is null or empty.
            recyclerView.visibility = if (images.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Upload states may have changed, so enablement is recomputed on every list update as
            // well as on every text edit.
            updateSendButton()
        }
    }

    /**
     * Runs on the view lifecycle scope, so it is tied to the view and must be called only after
     * onViewCreated. When the context is gone or the URI cannot be opened, the result is not
     * Success and the image is removed instead of staged. On success, use closes the opened asset
     * once stageImage returns.
     */
    fun stage(image: StagedAssetState) {
        viewLifecycleOwner.lifecycleScope.launch {
            val streamWithType =
                context?.contentResolver?.openUri(image.asset.localUri.toUri())
            if (streamWithType is Success) {
                streamWithType.value.use { asset ->
                    viewModel.stageImage(image, asset.stream, asset.mimeType)
                }
            } else {
                viewModel.removeImage(image)
            }
        }
    }

    /**
     * Sending needs non-empty text and a known list with no upload in progress. For example, text
     * "abc" with one image IN_PROGRESS gives false for the second check, so the button is disabled
     * and drawn at 0.3 alpha. A null list also counts as not ready, because the null comparison
     * with true fails.
     */
    fun updateSendButton() {
        val hasDescription = descriptionInput?.text.isNullOrEmpty().not()
        val noUploadInProgress = viewModel.imageList.value?.none { it.state == ImageUploadState.IN_PROGRESS } == true
        sendFeedbackButton?.isEnabled = hasDescription && noUploadInProgress
        sendFeedbackButton?.alpha = if (hasDescription && noUploadInProgress) 1.0f else 0.3f
    }

}
