/*
 * Shows the content of one for-sale post inside a detail screen. The post comes from the fragment
 * arguments and is handed to the shared populate helpers, which fill the inflated layout. The
 * callback passed to the for-sale section calls markAsSold on an edit view model, and that view
 * model's postData is observed for as long as the view exists.
 */
package com.lansavio.mobile.posts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostViewModel
import com.lansavio.repository.feed.models.Post
import kotlinx.coroutines.launch
import unnamed.EditForSalePostViewModelFactory
import unnamed.FragmentViewModelFactory
import unnamed.ObserverDispatcher
import unnamed.ViewCreatedListener as PostDetailContent
import unnamed.UsageReporter

/**
 * Fragment responsible for displaying For Sale posts.
 */
class ForSalePostFragment(
    editForSalePostViewModelFactory: EditForSalePostViewModelFactory,
    private val usageReporter: UsageReporter,
    private val hashTagger: HashTagger
) : Fragment(R.layout.layout_for_sale_post), PostDetailContent {

    /**
     * Created lazily and scoped to this fragment; the wrapper receives both the injected factory
     * and this fragment.
     */
    private val editViewModel: EditForSalePostViewModel by viewModels {
        FragmentViewModelFactory(editForSalePostViewModelFactory, this)
    }
    /**
     * Read once, on first access. The key "post_key" must match the one PostFragment uses when it
     * builds this fragment; if the arguments or the post are missing, this throws instead of
     * showing an empty screen.
     */
    val post: Post.ForSale by lazy {
        arguments?.getParcelable<Post.ForSale>("post_key")
            ?: throw IllegalArgumentException("Cannot display post content without data in fragment arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populatePostBody(view, post, usageReporter, hashTagger)
        populateVideoPreview(this, view, post)
        populateAssets(view, post, usageReporter)
        populateForSale(view, post, usageReporter) {
            // The lambda is what populateForSale is given to run; it starts markAsSold in a new
            // coroutine each time it is invoked.
            MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner).launch {
                editViewModel.markAsSold()
            }
        }

        editViewModel.postData.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }
}
