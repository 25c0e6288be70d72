/*
 * Shows a message's reactions in a bottom sheet. The view model loads them, and the fragment
 * observes its reactions, loading and error streams with the view lifecycle, passing them to the
 * pager and tabs, the root view and the retry button. Every fetch runs in the view lifecycle
 * scope, so it is cancelled when the view is destroyed.
 */
package com.lansavio.mobile.messages.conversation.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lansavio.mobile.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import unnamed.FragmentViewModelFactory
import unnamed.ObserverDispatcher
import unnamed.ReactionsFactory
import unnamed.UiUpdateObserver
import unnamed.UsageReporter
import unnamed.ViewUpdateListener

class MessageReactionsFragment(
    factory: ReactionsFactory,
    val usageReporter: UsageReporter,
) : BottomSheetDialogFragment() {
    /**
     * The view model is scoped to this fragment by viewModels, so it survives configuration
     * changes; the factory runs only when no instance exists yet.
     */
    private val viewModel: MessageReactionsViewModel by viewModels {
        FragmentViewModelFactory(this, factory)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reactions, container, false)
    }
    
    /** Fetches the reactions again, tied to the view lifecycle like the retry button's fetch. */
    fun retryFetch() {
        // viewLifecycleOwner throws if there is no view, so call this only between onCreateView
        // and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchReactions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dimension is in pixels, and toInt truncates it, so 120.7 becomes 120.
        val peekHeight = resources.getDimension(R.dimen.bottom_sheet_peek_height).toInt()
        (dialog as BottomSheetDialog).behavior.peekHeight = peekHeight

        // requireViewById throws if the layout lacks the id.
        val tabs: TabLayout = view.requireViewById(R.id.tabs_reaction_kind)
        val pager = view.requireViewById<ViewPager2>(R.id.pager_reaction_kinds)

        val retryButton = view.requireViewById<MaterialButton>(R.id.button_retry)

        retryButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.fetchReactions()
            }
        }

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so no
        // update reaches views that are gone.
        viewModel.reactions.observe(viewLifecycleOwner, UiUpdateObserver(pager, tabs, this))
        viewModel.loading.observe(viewLifecycleOwner, ViewUpdateListener(view, 3))
        viewModel.error.observe(viewLifecycleOwner, ObserverDispatcher(retryButton))
    }
}
