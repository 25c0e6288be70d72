package com.lansavio.mobile.posts.composer.announcement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.lansavio.mobile.R
import unnamed.BaseFragment
import unnamed.LiveDataObserver
import unnamed.MentionPopupFactory
import unnamed.PostComposerContainerViewModel
import unnamed.PostStateObserver
import unnamed.StagedAssetAdapterFactory
import unnamed.UsageReporter

class AnnouncementPostCreatorFragment(
    factory: ViewModelProvider.Factory,
    usageReporter: UsageReporter,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    mentionPopupFactory: MentionPopupFactory
) : BaseFragment(factory, usageReporter, stagedAssetAdapterFactory, mentionPopupFactory) {

    /**
     * Scoped to this fragment, so it is rebuilt when the fragment is recreated and is not shared
     * with other screens.
     */
    override val viewModel: AnnouncementPostCreatorViewModel by viewModels { factory }

    /**
     * Scoped to the post composer nav graph, so every fragment in that graph sees the same
     * instance and group id.
     */
    override val containerViewModel: PostComposerContainerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    override fun onResume() {
        super.onResume()
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        containerViewModel.groupId.observe(viewLifecycleOwner, LiveDataObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle owner only exists once a view has been created.
        viewModel.resultLiveData
            .observe(viewLifecycleOwner, PostStateObserver(this))
    }
}
