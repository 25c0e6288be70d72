/*
 * Runs a rich-text editor for an article body: an optional HTML body from the navigation arguments
 * is loaded into a SelectableEditText, and each toolbar button toggles an attribute through a
 * RichTextComposer. The composer reports back whether the selection carries each attribute, and
 * those callbacks recolour the buttons and move the header-level spinner. A MentionComposer sends
 * typed queries to the fragment-scoped view model, whose LiveData streams drive a
 * MentionSuggestionPopup; choosing a suggestion inserts a mention. On pause the trimmed text is
 * converted back to HTML and published through the current back stack entry's saved state, so
 * onViewCreated must have set inputField first.
 */
package com.lansavio.mobile.posts.composer.article

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.core.text.getSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionComposer
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup
import com.lansavio.mobile.infrastructure.richtext.RichTextComposer
import com.lansavio.mobile.infrastructure.richtext.attribute.HeaderLevelAttribute
import com.lansavio.mobile.infrastructure.richtext.attribute.ListAttribute
import com.lansavio.mobile.infrastructure.richtext.attribute.ParagraphAttribute
import com.lansavio.mobile.infrastructure.richtext.attribute.StyleAttribute
import com.lansavio.mobile.infrastructure.richtext.parseToHtml
import com.lansavio.mobile.infrastructure.richtext.setHtml
import com.lansavio.mobile.infrastructure.view.SelectableEditText
import com.lansavio.mobile.infrastructure.view.insetsControllerCompat as windowInsetsControllerCompat
import kotlinx.coroutines.launch
import unnamed.ArticleComposerViewModel
import unnamed.ArticleHeaderLevelAdapter
import unnamed.ArticleToolbarClickListener
import unnamed.ArticleTextEditorFragmentArgs
import unnamed.EncodedValue
import unnamed.MentionAccountSpan
import unnamed.MentionPopupObserver
import unnamed.ObserverDispatcher
import unnamed.MentionPopupFactory
import unnamed.MentionPopupFactoryImpl
import unnamed.SuggestionEventListener
import unnamed.hostActivity as findAppCompatActivity

/**
 * Takes its view model factory and popup factory as constructor arguments, so whatever creates
 * this fragment must supply them instead of using a no-argument constructor.
 */
class ArticleTextEditorFragment(
    factory: ViewModelProvider.Factory,
    private val mentionPopupFactory: MentionPopupFactory
) : Fragment(R.layout.fragment_article_text_editor) {

    private val viewModelFactory: ViewModelProvider.Factory = factory

    lateinit var inputField: SelectableEditText
    private lateinit var spinnerHeaderLevel: Spinner
    lateinit var richTextComposer: RichTextComposer

    /**
     * Passing this fragment as the owner scopes the view model to this fragment instance, and
     * viewModelFactory builds it.
     */
    private val viewModel: ArticleComposerViewModel by viewModels({ this }) { viewModelFactory }

    override fun onPause() {
        // Writes the result only when a current back stack entry exists; null text is published as
        // an empty string, and surrounding whitespace is trimmed before the HTML conversion.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("text_editor_body_result")?.let {
            it.value =
                (inputField.text?.trim() as Editable?)?.parseToHtml() ?: ""
        }
        // The keyboard is hidden before super.onPause() runs.
        inputField.windowInsetsControllerCompat()?.hide(WindowInsetsCompat.Type.ime())
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Title
        val args = navArgs<ArticleTextEditorFragmentArgs>().value
        // A null or blank title leaves the action bar title unchanged.
        args.title?.let { title ->
            if (title.isNotBlank()) {
                findAppCompatActivity()?.supportActionBar?.title = title
            }
        }

        inputField = ViewCompat.requireViewById(view, R.id.input_text_editor)
        val htmlBody = args.htmlBody
        // With an existing body the cursor goes to the end of the loaded text and the keyboard is
        // not opened; an empty editor gets focus and the keyboard instead.
        if (htmlBody != null) {
            inputField.setHtml(htmlBody, null)
            inputField.setSelection(inputField.text?.length ?: 0)
        } else {
            inputField.windowInsetsControllerCompat()?.show(WindowInsetsCompat.Type.ime())
            inputField.requestFocus()
        }

        // Created after the HTML is loaded, so the composer starts from the final text content.
        richTextComposer = RichTextComposer(inputField)
        // When the composer reports the header level at the cursor, the spinner is moved to match
        // it.
        richTextComposer.headerLevelListener = ::updateHeaderLevel
        val boldButton: ImageButton = ViewCompat.requireViewById(view, R.id.button_bold)
        boldButton.setOnClickListener {
            richTextComposer.toggleAttribute(StyleAttribute.BOLD)
        }
        // Each button follows the same pairing: a click toggles one attribute, and the composer's
        // callback tints the button blue while the selection has that attribute and grey
        // otherwise.
        richTextComposer.boldListener = { isBold -> setButtonTint(boldButton, isBold) }

        val italicsButton: ImageButton = ViewCompat.requireViewById(view, R.id.button_italic)
        italicsButton.setOnClickListener {
            richTextComposer.toggleAttribute(StyleAttribute.ITALIC)
        }
        richTextComposer.italicListener = { isItalics -> setButtonTint(italicsButton, isItalics) }

        val underlineButton: ImageButton = ViewCompat.requireViewById(view, R.id.button_underline)
        underlineButton.setOnClickListener {
            richTextComposer.toggleAttribute(StyleAttribute.UNDERLINE)
        }
        richTextComposer.underlineListener = { isUnderlined -> setButtonTint(underlineButton, isUnderlined) }

        val numberedListButton: ImageButton = ViewCompat.requireViewById(view, R.id.button_numbered_list)
        numberedListButton.setOnClickListener {
            richTextComposer.toggleAttribute(ListAttribute.NUMBERED_LIST)
        }
        richTextComposer.numberedListListener = { isNumbered -> setButtonTint(numberedListButton, isNumbered) }

        val bulletListButton: ImageButton = ViewCompat.requireViewById(view, R.id.button_bullet_list)
        bulletListButton.setOnClickListener {
            richTextComposer.toggleAttribute(ListAttribute.BULLET_LIST)
        }
        richTextComposer.bulletListListener = { isBulleted -> setButtonTint(bulletListButton, isBulleted) }

        val centerAlignButton: ImageButton = ViewCompat.requireViewById(view, R.id.button_center_align)
        centerAlignButton.setOnClickListener {
            richTextComposer.toggleAttribute(ParagraphAttribute.CENTER_ALIGN)
        }
        richTextComposer.centerAlignListener = { isCenter ->
            setButtonTint(
                centerAlignButton,
                isCenter
            )
        }

        val linkButton: ImageButton = ViewCompat.requireViewById(view, R.id.button_link)
        linkButton.setOnClickListener {
            // The link button's click is handed to ArticleToolbarClickListener rather than
            // toggling a composer attribute, but its tint still follows linkListener.
            ArticleToolbarClickListener(this, 1).onClick(it)
        }
        richTextComposer.linkListener = { isLink -> setButtonTint(linkButton, isLink) }

        spinnerHeaderLevel = ViewCompat.requireViewById(view, R.id.spinner_header_level)
        val headerLevelAdapter = ArticleHeaderLevelAdapter(spinnerHeaderLevel.context)
        spinnerHeaderLevel.adapter = headerLevelAdapter

        // The selection made by the initial updateHeaderLevel call is not applied to the text
        var skipNextSelection = true
        // Sets the spinner to index 0 before the listener is attached; the flag above swallows the
        // first onItemSelected callback so that this setup selection does not apply a normal level
        // to the text.
        updateHeaderLevel(HeaderLevelAttribute.NORMAL_HEADER_LEVEL)
        spinnerHeaderLevel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (skipNextSelection) {
                    skipNextSelection = false
                } else {
                    // Apply attributes based on selection
                    val selectedHeaderLevel = headerLevelAdapter.getHeaderLevelAttributeAt(position)
                    // Later selections are mapped from spinner position to a header attribute by
                    // the adapter and applied to the text.
                    richTextComposer.selectHeaderLevel(selectedHeaderLevel)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        // mentions
        val mentionComposer = MentionComposer(inputField)
        // Each query starts a coroutine in the view's lifecycle scope, so pending fetches are
        // cancelled when the view is destroyed.
        mentionComposer.queryListener = { query ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.fetchMentionSuggestions(query as String?)
            }
        }

        // Mentions already in the loaded HTML exist as MentionAccountSpan spans; registering them
        // lets the composer track them as well. A null or empty result skips this step.
        val existingMentions = inputField.text?.getSpans<MentionAccountSpan>()
        val existingMentionsList = existingMentions?.map { it.mention }
        if (!existingMentionsList.isNullOrEmpty()) {
            mentionComposer.addMentions(existingMentionsList)
        }

        val suggestionEventListener = object : SuggestionEventListener {
            // Inserting the chosen suggestion replaces the query being typed, through the mention
            // composer.
            override fun onSuggestionSelected(suggestion: EncodedValue) {
                mentionComposer.insertMention(suggestion)
            }

            override fun fetchNextPageSuggestions() {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.fetchNextPageSuggestions()
                }
            }

            // Paging ends by setting the suggestions-visible LiveData to false.
            override fun stopPaging() {
                // The visibility observer below passes this value on to the popup.
                viewModel.getSuggestionsVisible().value = false
            }
        }

        // Requires the layout root to be a ViewGroup, since the popup is attached to it.
        val group = view as ViewGroup
        // The popup is built directly from the factory's injected dependency
        val popupDependency = (mentionPopupFactory as MentionPopupFactoryImpl).delegateFactory.dependencyProvider.get()
        val suggestionPopup = MentionSuggestionPopup(popupDependency, group, inputField, suggestionEventListener)
        // All observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // while the view model lives on.
        viewModel.getLabelKind().observe(viewLifecycleOwner, ObserverDispatcher(suggestionPopup))
        // Each new account list replaces the adapter's contents through submitList.
        viewModel.getAccounts().observe(viewLifecycleOwner) { encodedValues ->
            suggestionPopup.suggestionAdapter.submitList(
                encodedValues
            )
        }
        // Loading and visibility share MentionPopupObserver and are told apart only by the integer
        // passed with each.
        viewModel.getLoading().observe(viewLifecycleOwner, MentionPopupObserver(suggestionPopup, 1))
        viewModel.getSuggestionsVisible().observe(viewLifecycleOwner, MentionPopupObserver(suggestionPopup, 0))
    }

    /**
     * Applies the colour as a colour filter on the button's drawable: blue5 when active, gray7
     * otherwise.
     */
    private fun setButtonTint(button: ImageButton, isActive: Boolean) {
        val color = if (isActive) {
            ContextCompat.getColor(button.context, R.color.blue5)
        } else {
            ContextCompat.getColor(button.context, R.color.gray7)
        }
        button.setColorFilter(color)
    }

    private fun updateHeaderLevel(headerLevel: HeaderLevelAttribute) {
        // The when has no else branch, so these four values are every HeaderLevelAttribute; for
        // example, H2_HEADER_LEVEL gives index 2, the spinner's third entry.
        val index = when (headerLevel) {
            HeaderLevelAttribute.NORMAL_HEADER_LEVEL -> 0
            HeaderLevelAttribute.H1_HEADER_LEVEL -> 1
            HeaderLevelAttribute.H2_HEADER_LEVEL -> 2
            HeaderLevelAttribute.H3_HEADER_LEVEL -> 3
        }

        // Changing the spinner selection here can itself fire onItemSelected, which then sends
        // that level back to the composer.
        spinnerHeaderLevel.setSelection(index)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
