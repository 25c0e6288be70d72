package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel
import com.lansavio.mobile.posts.composer.PostEditorFragment
import com.lansavio.repository.models.mention.Mention
import java.util.EnumSet

/**
 * Base of the announcement composers: a title, the text with mentions and a web address. What is
 * typed goes to [composerViewModel]; the destination, target and author come from the composer's
 * [containerViewModel], which is the editor's view model.
 */
abstract class PostComposerFragment(
    serviceLocator: ServiceLocator,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory,
) : PostEditorFragment(
    R.layout.fragment_announcement_post_composer,
    EnumSet.of(PostEditorFragment.Option.MENTION_BUTTON),
    serviceLocator,
    usageReporter,
    stagedAssetAdapterFactory,
    mentionPopupFactory,
) {
    abstract val containerViewModel: PostEditorContainerViewModel

    abstract val composerViewModel: PostComposerViewModel

    override val viewModel: PostEditorContainerViewModel
        get() = containerViewModel

    /** The model the text and its mentions are written to. */
    val mentionTextModel: PostComposerViewModel
        get() = composerViewModel

    var titleEditText: EditText? by WeakReferenceDelegate(null)

    var webAddressEditText: EditText? by WeakReferenceDelegate(null)
    /** The last day the announcement is shown: the edit screen fills it in, and a day picked shows in it. */
    var endDateEditText: EditText? by WeakReferenceDelegate(null)

    /** True unless the title or the web address field has the focus: mentions go in the body only. */
    fun findFocusedInput(): Boolean =
        titleEditText?.hasFocus() != true && webAddressEditText?.hasFocus() != true

    override val suggestionRecyclerView: RecyclerView
        get() = ViewCompat.requireViewById(requireView(), R.id.list_staged_images)

    /** An announcement needs a title and a text. */
    override val isPostingEnabled: Boolean
        get() = composerViewModel.title.isNotBlank() && composerViewModel.text.isNotBlank()

    override fun applyDraft(draft: DraftPost) {
        draft.title?.let { title ->
            composerViewModel.title = title
            titleEditText?.setText(title)
        }
        draft.body?.let { body ->
            composerViewModel.text = body
            bodyInput?.setText(body)
        }
    }

    override fun onDraftChanged(draft: DraftPost) {
        draft.title = composerViewModel.title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleEditText = view.findViewById(R.id.input_title)
        webAddressEditText = view.findViewById(R.id.input_web_address)
        endDateEditText = view.findViewById(R.id.input_end_date)
        endDateEditText?.setOnClickListener(DispatchingClickListener(this))
        titleEditText?.onFocusChangeListener = FocusChangeListener(this)
        webAddressEditText?.onFocusChangeListener = FocusChangeListener(this)
        // The title and the text decide whether the announcement can be posted.
        titleEditText?.doAfterTextChanged {
            composerViewModel.title = it?.toString().orEmpty()
            viewModel.isPosting.value = isPostingEnabled
        }
        webAddressEditText?.doAfterTextChanged { composerViewModel.webAddress = it?.toString()?.ifBlank { null } }
        bodyInput?.addTextChangedListener(EditorTextWatcher(this))
        // Who may see it: the group target chosen in the composer.
        containerViewModel.postTarget.observe(viewLifecycleOwner, ObserverDispatcher(this))
        getMentionSuggestions()?.observe(viewLifecycleOwner) { mentions ->
            composerViewModel.mentions = (mentions as List<*>?).orEmpty().filterIsInstance<Mention.Account>()
        }
    }
}
