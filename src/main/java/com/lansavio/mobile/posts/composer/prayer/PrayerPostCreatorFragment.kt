package com.lansavio.mobile.posts.composer.prayer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import com.lansavio.mobile.R
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.CreateStatus
import unnamed.MentionPopupFactory
import unnamed.PostComposerViewModel
import unnamed.PrayerEditorFragment
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

internal class PrayerPostCreatorFragment(
    factory: ViewModelProvider.Factory,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory,
) : PrayerEditorFragment(
    factory,
    usageReporter,
    stagedAssetAdapterFactory,
    mentionPopupFactory
) {
    private val viewModel: PrayerPostCreatorViewModel by viewModels { factory }
    /**
     * Scoped to the composer navigation graph, so it is shared with the other screens of that
     * graph instead of living only as long as this fragment.
     */
    private val navGraphViewModel: PostComposerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun getViewModel() = viewModel
    override fun getNavGraphViewModel() = navGraphViewModel

    override fun onResume() {
        super.onResume()
        // Each id the composer emits starts creating the prayer post.
        navGraphViewModel.prayer.observe(viewLifecycleOwner) { recipientId ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.createPrayerPost(recipientId, navGraphViewModel.accountKind)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so status updates stop reaching the UI once the view
        // is destroyed.
        viewModel.getCreateStatus().observe(viewLifecycleOwner) { result ->
            when (result) {
                is CreateStatus.Loading -> {
                    // The progress indicator needs the activity window, so this runs only while
                    // the fragment is attached.
                    AppUtils.showProgress(requireContext(), requireActivity().window)
                }

                is CreateStatus.Created -> {
                    viewModel.reset()
                    // Progress is hidden on both Created and Failed, so it never stays up after a
                    // result.
                    AppUtils.hideProgress()
                    setResult(result.prayerId)
                    finish()
                }

                is CreateStatus.Failed -> {
                    AppUtils.hideProgress()
                    showFailure(result.error)
                }
            }
        }
    }
}
