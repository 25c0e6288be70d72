/*
 * Shows a bottom sheet with a grid of emojis by category, category buttons and a search box, and
 * hands the chosen emoji back to the navigation entry below it. onViewCreated connects the views:
 * the buttons, scrolling, search text and search focus are passed to helper listeners together
 * with this fragment and the view model. Six LiveData streams from the view model then drive the
 * adapter, the tab group, the button states, the scroll position and the emoji bar's elevation.
 * The view model comes from the factory given to the constructor.
 */
package com.lansavio.mobile.infrastructure.emojipicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.repository.models.emoji.EmojiCategoryKind
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import unnamed.CategoryButtonsObserver
import unnamed.ClickActionListener
import unnamed.ElevationObserver
import unnamed.EmojiItem
import unnamed.EmojiPickerAdapter
import unnamed.EmojiSearchFocusListener
import unnamed.ObserverDispatcher
import unnamed.ScrollChangeListener
import unnamed.SearchListener
import unnamed.UiObserver2
import unnamed.UiUpdateObserver
import unnamed.differ
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

class EmojiPickerBottomSheet(factory: ViewModelFactory) : BottomSheetDialogFragment() {

    /**
     * Created lazily by the viewModels delegate on first access and scoped to this fragment, so it
     * lives as long as the fragment, not the view.
     */
    val viewModel: EmojiPickerViewModel by viewModels { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_emoji_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvEmojis = view.findViewById<RecyclerView>(R.id.list_emoji_categories)!!
        // The pick is written under "emoji_picker_result" on the entry that opened the sheet, then
        // the sheet closes; with no such entry nothing is written but dismiss() still runs.
        val emojiPickerAdapter = EmojiPickerAdapter { emoji: String ->
            findNavController().previousBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<String>("emoji_picker_result")?.value = emoji
            dismiss()
        }
        rvEmojis.adapter = emojiPickerAdapter
        // Eight columns; EmojiGridSpanLookup returns 8 for non-emoji rows, so the two numbers must
        // agree for those rows to fill a full line.
        val gridLayoutManager = GridLayoutManager(context, 8).apply {
            spanSizeLookup = EmojiGridSpanLookup(emojiPickerAdapter)
        }
        rvEmojis.layoutManager = gridLayoutManager

        val smileyButton = view.findViewById<ImageButton>(R.id.button_smiley)
        val peopleButton = view.findViewById<ImageButton>(R.id.button_people)
        val natureButton = view.findViewById<ImageButton>(R.id.button_nature)
        val foodButton = view.findViewById<ImageButton>(R.id.button_food)
        val travelButton = view.findViewById<ImageButton>(R.id.button_travel)
        val eventsButton = view.findViewById<ImageButton>(R.id.button_events)
        val objectsButton = view.findViewById<ImageButton>(R.id.button_objects)
        val symbolsButton = view.findViewById<ImageButton>(R.id.button_symbols)
        val flagButton = view.findViewById<ImageButton>(R.id.button_flag)
        // The same map both attaches the click listeners and goes to the two
        // CategoryButtonsObserver instances, so a category missing here gets neither a click
        // handler nor a state update.
        val categoriesToButtons = mapOf(
            EmojiCategoryKind.SMILEYS to smileyButton,
            EmojiCategoryKind.PEOPLE to peopleButton,
            EmojiCategoryKind.NATURE to natureButton,
            EmojiCategoryKind.FOOD to foodButton,
            EmojiCategoryKind.TRAVEL to travelButton,
            EmojiCategoryKind.ACTIVITIES to eventsButton,
            EmojiCategoryKind.OBJECTS to objectsButton,
            EmojiCategoryKind.SYMBOLS to symbolsButton,
            EmojiCategoryKind.FLAG to flagButton,
        )
        // The safe call skips any button that findViewById did not find in the layout.
        categoriesToButtons.forEach { entryCategoryButton ->
            entryCategoryButton.value?.setOnClickListener(ClickActionListener(this, entryCategoryButton.key))
        }

        rvEmojis.setOnScrollChangeListener(ScrollChangeListener(gridLayoutManager, this, rvEmojis))
        val emojiSearch = view.findViewById<SearchView>(R.id.search_emojis)!!
        // Each query is handed to searchEmojis inside a coroutine launched from a scope tied to
        // viewLifecycleOwner rather than to the fragment.
        emojiSearch.setOnQueryTextListener(SearchListener { query: String ->
            MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner).launch {
                viewModel.searchEmojis(query)
            }
        })

        emojiSearch.setOnQueryTextFocusChangeListener(EmojiSearchFocusListener(this, emojiSearch))

        val labelNoResults = view.findViewById<TextView>(R.id.label_no_results)
        val tabsGroup = view.findViewById<Group>(R.id.group_tabs)!!
        // Every observer uses viewLifecycleOwner, so updates stop once the view is destroyed, even
        // if the fragment itself remains.
        viewModel.categories.observe(viewLifecycleOwner, UiObserver2(emojiPickerAdapter, labelNoResults))

        viewModel.searchActive.observe(viewLifecycleOwner, UiUpdateObserver(rvEmojis, tabsGroup, this))
        // The same observer class watches two streams, told apart by the last argument: 0 for the
        // selected category and 1 for the emoji list.
        viewModel.selectedCategory.observe(viewLifecycleOwner, CategoryButtonsObserver(categoriesToButtons, rvEmojis, 0))
        viewModel.emojis.observe(viewLifecycleOwner, CategoryButtonsObserver(categoriesToButtons, rvEmojis, 1))

        // The grid layout manager is passed here so that emoji selection changes can act on the
        // grid's position.
        viewModel.emojiSelection.observe(viewLifecycleOwner, ObserverDispatcher(gridLayoutManager))

        // getDimension returns pixels as a float, and toInt truncates, so 4.5 becomes 4.
        val elevation = resources.getDimension(R.dimen.elevation).toInt()
        val containerEmojiBar = view.findViewById<ConstraintLayout>(R.id.container_emoji_bar)
        viewModel.searchQuery.observe(viewLifecycleOwner, ElevationObserver(containerEmojiBar, elevation))
    }

    // Single emojis take one grid column; every other row spans the full width.
    class EmojiGridSpanLookup(private val adapter: EmojiPickerAdapter) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The position indexes the differ's current list, so it must match what the adapter is
            // showing.
            return when (adapter.differ.currentList[position]) {
                !is EmojiItem -> 8
                else -> 1
            }
        }
    }

    companion object {
        /** The value the Java helpers of this sheet read when they first touch it. */
        const val DEFAULT_VALUE = 0
    }
}
