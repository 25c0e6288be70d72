/*
 * Records one interaction with a person: the user picks a date, an interaction kind, notes and the
 * people who completed it, then Save asks the view model to create the record, and the screen pops
 * itself once createResult emits. The completed-by field is an EditText in which each chosen
 * person is a FlagKey span. Text typed after the last span before the cursor is debounced into a
 * search, whose results show in a pop-up anchored to the completed-by label. Choosing a result
 * calls addPersonToCompletedBy, which swaps the query for a new span. The view model's LiveData
 * drives the shown date, the kind, the search results and whether Save is enabled.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.interaction

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.getSpans
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.memberdirectory.Name
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ArgPair
import unnamed.CompletedBySpan as FlagKey
import unnamed.SearchAdapter
import unnamed.UsageReporter
import unnamed.WeakReferenceDelegate

class PersonInteractionFragment(
    factory: ViewModelProvider.Factory,
    val usageReporter: UsageReporter
) : Fragment(R.layout.fragment_person_interaction) {

    val viewModel: PersonInteractionViewModel by viewModels { factory }
    val navArgs: ArgPair by navArgs()
    /**
     * Filled in onAttach. mapOf keeps insertion order, so the kind dialog's item index maps back
     * to a key through keys.elementAt.
     */
    var kindLabels: Map<InteractionKind, String>? = null

    /**
     * Set in onViewCreated. addPersonToCompletedBy does nothing while it is null.
     */
    private var completedByInput: EditText? by WeakReferenceDelegate(null)
    var searchPopUp: PopupWindow? by WeakReferenceDelegate(null)

    /**
     * The adapter is given addPersonToCompletedBy as its selection callback.
     */
    private val searchAdapter: SearchAdapter = SearchAdapter(::addPersonToCompletedBy)
    private var searchJob: Job? = null
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The text between the last completed-by span before the cursor and the cursor forms
            // the query. A blank query closes the pop-up.
            val queryEnd = start + count
            // Example: the text is a span over index 0..1, then " jo", and "o" is typed at index
            // 3. So start=3 and count=1, giving queryEnd=4. The span end is min(1,4)=1, so the
            // query is " jo" trimmed to "jo". With no span before the cursor, the query starts at
            // 0.
            val queryStart = (s as? Spanned)?.let { text ->
                text.getSpans<FlagKey>(0, queryEnd).maxOfOrNull { minOf(text.getSpanEnd(it), queryEnd) }
            } ?: 0
            val modifiedNewText = s?.subSequence(queryStart, queryEnd).toString().trim()
            // Cancelling the earlier job means only the last keystroke inside 300 ms reaches
            // fetchSearchResults.
            searchJob?.cancel()

            if (modifiedNewText.isBlank()) {
                searchPopUp?.dismiss()
            } else {
                // Debounce the search while the user is typing
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    viewModel.fetchSearchResults(modifiedNewText, navArgs.id)
                }
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        kindLabels = mapOf(
                InteractionKind.CALL to context.getString(R.string.interaction_kind_call),
                InteractionKind.CLASS to context.getString(R.string.interaction_kind_class),
                InteractionKind.CONVERSATION to context.getString(R.string.interaction_kind_conversation),
                InteractionKind.COURSE to context.getString(R.string.interaction_kind_course),
                InteractionKind.EMAIL to context.getString(R.string.interaction_kind_email),
                InteractionKind.HOME_VISIT to context.getString(R.string.interaction_kind_home_visit),
                InteractionKind.HOSPITAL_VISIT to context.getString(R.string.interaction_kind_hospital_visit)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        val saveItem = menu.findItem(R.id.action_edit_save)
        // Save starts disabled and is enabled only while the view model holds a non-null
        // interaction kind.
        saveItem.isEnabled = false
        viewModel.interactionKind.observe(viewLifecycleOwner) { kind ->
            saveItem.isEnabled = kind != null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = navArgs.person.name.value
        val completedByLabel = view.findViewById<TextView>(R.id.label_completed_by)
        val completedByInput = view.findViewById<EditText>(R.id.input_completed_by)?.apply {
            addTextChangedListener(searchWatcher)
            onFocusChangeListener = FocusChangeListener(this@PersonInteractionFragment)
        }
        this.completedByInput = completedByInput

        val layout = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The parent is passed only for layout parameters. With false, the pop-up content is not
        // attached to the fragment's view.
        val popUpView = layout.inflate(R.layout.layout_search_people, this.view as ViewGroup, false)
        val searchResultsRecyclerView = popUpView.findViewById<RecyclerView>(R.id.search_results)
        searchResultsRecyclerView.adapter = searchAdapter
        searchResultsRecyclerView.layoutManager = LinearLayoutManager(searchResultsRecyclerView.context).apply {
            // reverseLayout stacks items from the bottom, so the first result sits nearest the
            // bottom of the pop-up.
            reverseLayout = true
        }

        searchPopUp = PopupWindow(
                popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        searchPopUp?.elevation = resources.getDimension(R.dimen.elevation)
        val popUp = searchPopUp
        val maxPopupHeight = resources.getDimension(R.dimen.search_result_popup_height).toInt()

        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            searchAdapter.setList(results)
            // An empty or null result list hides the pop-up instead of showing an empty one.
            if (results.isNullOrEmpty()) {
                popUp?.dismiss()
            } else if (popUp != null) {
                // Limit the pop-up to the maximum height
                popUp.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Measuring with UNSPECIFIED gives the content's natural height. For example, 900
                // px of content with a 600 px limit gives a 600 px pop-up, while 400 px stays at
                // 400.
                popUp.height = minOf(popUp.contentView.measuredHeight, maxPopupHeight)
                popUp.showAsDropDown(completedByLabel)
            }
        }
        // Any emission counts as a finished save and leaves this screen.
        viewModel.createResult.observe(viewLifecycleOwner) {
            view.findNavController().popBackStack()
        }

        val dateInput = view.findViewById<EditText>(R.id.input_date).apply {
            setOnClickListener {
                val today = LocalDate.now()
                // DatePickerDialog months are zero-based and LocalDate months one-based, hence the
                // -1 and +1. March is passed as 2 and read back as month 3.
                DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                    viewModel.setSelectedDate(LocalDate.of(year, month + 1, dayOfMonth))
                }, today.year, today.monthValue - 1, today.dayOfMonth).show()
            }
        }
        view.findViewById<TextView>(R.id.shortcut_date_saturday).apply {
            setOnClickListener {
                // previousOrSame returns today on a Saturday; on a Wednesday it returns the
                // Saturday four days earlier. The Sunday shortcut below works the same way.
                viewModel.setSelectedDate(LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY)))
            }
        }
        view.findViewById<TextView>(R.id.shortcut_date_sunday).apply {
            setOnClickListener {
                viewModel.setSelectedDate(LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)))
            }
        }
        viewModel.selectedDate.observe(viewLifecycleOwner) { date ->
            dateInput.setText(date?.toString())
        }

        val kindInput = view.findViewById<EditText>(R.id.input_kind).apply {
            setOnClickListener {
                // Before onAttach has built the labels, a tap does nothing.
                val labels = kindLabels ?: return@setOnClickListener
                AlertDialog.Builder(view.context)
                        .setItems(labels.values.toTypedArray()) { _, which ->
                            viewModel.setInteractionKind(labels.keys.elementAt(which))
                        }
                        .show()
            }
        }
        view.findViewById<TextView>(R.id.shortcut_kind_call).apply {
            setOnClickListener { viewModel.setInteractionKind(InteractionKind.CALL) }
        }
        view.findViewById<TextView>(R.id.shortcut_kind_conversation).apply {
            setOnClickListener { viewModel.setInteractionKind(InteractionKind.CONVERSATION) }
        }
        // A kind with no label sets null text, which clears the field.
        viewModel.interactionKind.observe(viewLifecycleOwner) { kind ->
            kindInput.setText(kindLabels?.get(kind))
        }

        // Pre-fills the field with the default completed-by record for this id, if the view model
        // returns one.
        viewModel.runLaunch { model ->
            model.fetchDefaultCompletedByRecord(navArgs.id)?.let { addPersonToCompletedBy(it) }
        }
    }

    override fun onDestroyView() {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = ""
        searchPopUp?.dismiss()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit_save) {
            // Collecting into a set keeps one entry per distinct span name. If the input was never
            // bound, the list is null.
            val completedByList = completedByInput?.let { input ->
                input.text.getSpans<FlagKey>(0, input.text.length).map { it.name }.toSet()
            }
            val notes = view?.findViewById<EditText>(R.id.input_notes)
            viewModel.runLaunch { model ->
                model.createPersonInteraction(
                        navArgs.id,
                        navArgs.person.id,
                        notes?.text?.takeIf { it.isNotEmpty() }?.toString().orEmpty(),
                        completedByList
                )
            }
            // Returning true consumes the Save item; other items fall through with false.
            return true
        }
        return false
    }

    private fun addPersonToCompletedBy(completedBy: Person) {
        // Example: the text is the span 0..1 followed by " jo", and the cursor is at 4. The last
        // span before the cursor ends at 1, so the new span starts at 1.
        val completedByInput = completedByInput ?: return
        // Insert after the last existing completed by span before the cursor
        val completedByStartIndex = completedByInput.text
                ?.getSpans<FlagKey>(0, completedByInput.selectionEnd)
                ?.maxOfOrNull { completedByInput.text.getSpanEnd(it) } ?: 0

        // The typed query between the last span and the cursor is replaced by one zero-width
        // space, which becomes the character the new span covers.
        completedByInput.text.replace(completedByStartIndex, completedByInput.selectionEnd, "\u200b")

        // A person without a display name gets a span with an empty name.
        FlagKey(requireContext(), completedBy.name.value ?: "", completedBy.id).apply {
            // Create the span for the completed by
            completedByInput.text?.setSpan(this, completedByStartIndex,
                completedByInput.selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // At index 0 there is no earlier span to separate from. Otherwise a space is inserted
            // at the span's start, and because the span is exclusive at both ends, this pushes the
            // span right instead of widening it.
            if (completedByStartIndex != 0) {
                // Create space between this span and the end of the existing span
                completedByInput.text.insert(completedByInput.text.getSpanStart(this), " ")
            }

            // If there was not already a space after this span, add one
            if (completedByInput.text.getOrNull(completedByInput.text.getSpanEnd(this)) != ' ') {
                // Checking first avoids doubling a space that already follows the span, such as
                // the one left before the next span.
                completedByInput.text.insert(completedByInput.text.getSpanEnd(this), " ")
            }

            // Move the cursor to immediately after the completedByInput span
            completedByInput.setSelection(completedByInput.text.getSpanEnd(this) + 1)
        }
    }

    /**
     * When the completed-by field loses focus, any open search pop-up is dismissed.
     */
    private class FocusChangeListener(private val fragment: PersonInteractionFragment): View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!hasFocus) fragment.searchPopUp?.dismiss()
        }
    }
}

/** The name a person is shown by. */
private val Name.value: String?
    get() = display
