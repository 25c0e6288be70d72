/*
 * A custom view that inflates the composer layout and wires the text watcher, send and add-media
 * buttons, URL preview and mention helpers to nullable callbacks set by the host. Send-button
 * visibility is recomputed from the input text and from the upload state of each staged asset. The
 * mention popup takes its width from the input field, so it is built only once the input has been
 * laid out. The host must assign stagedAssetList before calling setStagedAssets. The text watcher
 * and the adapter observer are removed on detach.
 */
package com.lansavio.mobile.infrastructure.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.createPageFlow
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.mention.MentionComposer
import com.lansavio.repository.models.accounts.AccountKind
import kotlinx.coroutines.launch
import unnamed.AliasSuggestionAdapter
import unnamed.ClickHandler
import unnamed.PopupHelper as AnchoredPopup
import unnamed.EncodedValue
import unnamed.ErrorResult
import unnamed.FileAsset
import unnamed.LocalImage
import unnamed.MediaResult
import unnamed.ResultWrapper
import unnamed.Size2
import unnamed.StagedAssetAdapter
import unnamed.StagedMedia

/**
 * Conversation composer: text input with mention suggestions, staged media, a URL preview and a send button.
 */
class ComposerView(
  context: Context,
  attributes: AttributeSet
) : FrameLayout(context, attributes) {
  /**
   * Kept as a field so the same instance can be removed in onDetachedFromWindow.
   */
  private val inputTextWatcher: TextWatcher
  private val sendButton: ImageButton
  @JvmField val sendProgress: ProgressBar
  val inputText: AppCompatEditText

  @JvmField val urlPreview: UrlPreview
  val mentionComposer: MentionComposer
  @JvmField val mentionAdapter: AliasSuggestionAdapter

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var stagedAssetList: RecyclerView

  var stagedAssetsController: StagedAssetAdapter? = null

  fun clearInputFocus() {
    // Hide the soft keyboard
    getWindowInsetsCompat(inputText)?.hide(WindowInsetsCompat.Type.ime())
    inputText.clearFocus()
  }

  private var stagedAssets: List<ResultWrapper> = emptyList()

  fun setStagedAssets(assets: List<ResultWrapper>) {
    stagedAssets = assets
    // The adapter gets a new list instance rather than the caller's list; with no controller the
    // list is not submitted.
    stagedAssetsController?.submitList(stagedAssets.toList())
    stagedAssetList.visibility = if (stagedAssets.isEmpty()) View.GONE else View.VISIBLE
    updateSendButtonVisibility()
  }

  var adapterObserver: RecyclerView.AdapterDataObserver? = null
  var onAddMediaRequested: (() -> Unit)? = null
  var onInputTextChanged: ((CharSequence) -> Unit)? = null
  var onSendTextChanged: ((String) -> Unit)? = null
  var onSendRequested: (() -> Unit)? = null
  var onAuthorKindChanged: ((AccountKind) -> Unit)? = null
  var onMentionQuery: ((String?) -> Unit)? = null
  var onMentionInserted: (() -> Unit)? = null
  var onUrlPreviewClick: (() -> Unit)? = null
  /** The mention suggestions were scrolled near their end; the next page is wanted. */
  var onMentionNextPage: (() -> Unit)? = null


  /**
   * INVISIBLE rather than GONE keeps the button's layout space while the progress bar shows.
   */
  fun setSendInProgress(value: Boolean) {
    sendProgress.isVisible = value
    sendButton.visibility = if (value) View.INVISIBLE else View.VISIBLE
  }

  /**
   * The button shows when there is non-blank text or at least one uploaded asset, and nothing is
   * still uploading; failed assets neither enable nor block it. For example, empty text plus a
   * FileAsset plus a LocalImage with no uploadState stays hidden.
   */
  fun updateSendButtonVisibility() {
    val hasReadyAssets = stagedAssets.any { it.isReadyForSend() }
    val hasPendingAssets = stagedAssets.any { it.isUploading() }
    sendButton.visibility =
      if ((!inputText.text.isNullOrBlank() || hasReadyAssets) && !hasPendingAssets) View.VISIBLE else View.INVISIBLE
  }

  override fun onDetachedFromWindow() {
    inputText.removeTextChangedListener(inputTextWatcher)
    // The observer is only unregistered when a controller is set.
    adapterObserver?.let { stagedAssetsController?.unregisterAdapterDataObserver(it) }
    super.onDetachedFromWindow()
  }

  @JvmField var mentionSuggestionList: RecyclerView? = null
  @JvmField var mentionProgress: ProgressBar? = null
  @JvmField var mentionLabel: TextView? = null

  /**
   * Stays null until setupMentionList runs after the input is laid out.
   */
  var mentionsPopup: AnchoredPopup? = null
    private set

  init {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.layout_content_composer, this, true)

    sendProgress = view.findViewById<ProgressBar>(R.id.progress_send_button)!!
    sendButton = view.findViewById<ImageButton>(R.id.button_send)!!

    urlPreview = view.findViewById<UrlPreview>(R.id.url_preview)!!
      .apply {
        // The preview's remove action is routed to onUrlPreviewClick.
        removeListener = {
          onUrlPreviewClick?.invoke()
        }
        setOnClickListener {
          // Hands openUrl an action that, when invoked, shows the opening-error snackbar from this
          // preview.
          openUrl(context, UrlPreviewErrorAction(this))
        }
      }

    inputTextWatcher = object : TextWatcher {
      // Each edit re-checks the send button before forwarding the new text.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSendButtonVisibility()
        s?.let { onInputTextChanged?.invoke(it) }
      }

      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }
    }

    inputText = view.findViewById<AppCompatEditText>(R.id.input_text)!!
      .apply {
        addTextChangedListener(inputTextWatcher)

        // The hint comes from the ComposerView XML attributes. The TypedArray must be recycled
        // after reading.
        val styledAttributes = this.context.obtainStyledAttributes(attributes, R.styleable.ComposerView, 0, 0)
        hint = styledAttributes.getString(R.styleable.ComposerView_messageComposerHint)
        styledAttributes.recycle()
      }

    sendButton.setOnClickListener(ClickHandler(this))
    view.findViewById<ImageButton>(R.id.button_add_media)!!.setOnClickListener { onAddMediaRequested?.invoke() }

    val mentionEncoderHelpers = MentionComposer(inputText)
      .apply {
        queryListener = { query ->
          onMentionQuery?.invoke(query)
        }
      }
    mentionComposer = mentionEncoderHelpers

    // A tapped suggestion is written into the input text before the host is notified.
    mentionAdapter = AliasSuggestionAdapter { suggestion: EncodedValue ->
      mentionComposer.insertMention(suggestion)
      onMentionInserted?.invoke()
    }

    // inputText.width is 0 before layout, so the popup waits for the next layout when the input is
    // not laid out yet or a layout is pending.
    if (ViewCompat.isLaidOut(inputText) && !inputText.isLayoutRequested) {
      setupMentionList(mentionAdapter)
    } else {
      inputText.doOnNextLayout {
        setupMentionList(mentionAdapter)
      }
    }
  }

  private fun setupMentionList(adapter: AliasSuggestionAdapter) {
    val popupHeight = resources.getDimension(R.dimen.max_height_mentions).toInt()
    // The popup is attached to this view's parent. The cast throws if that parent is missing or is
    // not a ViewGroup.
    mentionsPopup = AnchoredPopup(
      R.layout.layout_reply_mentions,
      parent as ViewGroup,
      false,
      Size2(inputText.width),
      Size2(popupHeight)
    )

    mentionSuggestionList = mentionsPopup?.contentView
      ?.findViewById<RecyclerView>(R.id.list_mention_suggestions)
      .apply {
        this?.adapter = adapter
      }

    mentionProgress = mentionsPopup?.contentView
      ?.findViewById<ProgressBar>(R.id.progress_mention_list)

    mentionLabel = mentionsPopup?.contentView
      ?.findViewById<TextView>(R.id.label_mention)

    // A lifecycle owner must be present in the view tree. Collection is tied to its
    // lifecycleScope, so it ends when that lifecycle is destroyed.
    findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
      mentionSuggestionList?.createPageFlow()?.collect { onMentionNextPage?.invoke() }
    }
  }

  /**
   * LocalImage uses the wrapper's uploadState, treating null as in progress. StagedMedia maps a
   * MediaResult to succeeded, an ErrorResult to failed and anything else to in progress. FileAsset
   * is always ready. Any other asset type throws.
   */
  private val ResultWrapper.readyState: ImageUploadState
    get() = when (asset) {
      is LocalImage ->
        uploadState ?: ImageUploadState.IN_PROGRESS

      is StagedMedia -> when ((asset as StagedMedia).result) {
        is MediaResult -> ImageUploadState.SUCCEEDED
        is ErrorResult -> ImageUploadState.FAILED
        else -> ImageUploadState.IN_PROGRESS
      }

      is FileAsset ->
        ImageUploadState.SUCCEEDED

      else -> throw NoWhenBranchMatchedException()
    }


  private fun ResultWrapper.isReadyForSend(): Boolean =
    readyState == ImageUploadState.SUCCEEDED

  private fun ResultWrapper.isUploading(): Boolean =
    readyState == ImageUploadState.IN_PROGRESS
}
