/*
 * Shows a swipeable gallery of images and files whose state lives in ImageGalleryViewModel; the
 * activity only wires views to its LiveData. A tap on a page toggles the toolbar and refreshes the
 * file details, and the open button asks the view model for an intent, which is started here. Page
 * callbacks map pager positions through toRealPosition, so a circular gallery can jump from a
 * wrap-around copy to its real page without animation, either at once or after scrolling settles.
 */
package com.lansavio.mobile.infrastructure.media.gallery

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.SignOutOperator
import com.lansavio.mobile.infrastructure.injection.DependencyManager
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import javax.inject.Inject
import unnamed.AppKeyValueStore
import unnamed.BaseActivity
import unnamed.ChannelHolder
import unnamed.FragmentLoader
import unnamed.ImageGalleryViewModel
import unnamed.ImageGalleryViewModelAssistedFactory
import unnamed.ImageGalleryViewModelFactory
import unnamed.PageChange
import unnamed.Repository
import unnamed.UsageReporter
import unnamed.UserPreferences

internal class ImageGalleryActivity : BaseActivity() {

    val viewModel by viewModels<ImageGalleryViewModel> { ImageGalleryViewModelFactory(this) }
    @Inject
    override lateinit var fragmentFactory: FragmentLoader
    @Inject
    override lateinit var appPreferences: AppKeyValueStore
    @Inject
    override lateinit var repository: Repository
    @Inject
    override lateinit var usageReporter: UsageReporter
    @Inject
    override lateinit var signOutSentinel: ChannelHolder
    @Inject
    override lateinit var userPreferences: UserPreferences
    @Inject
    override lateinit var signOutOperator: SignOutOperator
    @Inject
    override lateinit var deviceRegistrar: DeviceRegistrar
    @Inject
    lateinit var viewModelFactory: ImageGalleryViewModelAssistedFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as DependencyManager).component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)
        // The enter transition waits until the adapter first invokes folderCallback, set below.
        postponeEnterTransition()

        val toolbar = findViewById<Toolbar>(R.id.image_gallery_toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = ImageGalleryAdapter(
            this
        ) {
            with(viewModel) {
                // The value is compared against false, so both null and true become false and the
                // first tap hides the toolbar.
                isToolbarVisible.value = isToolbarVisible.value == false
                refreshFileDetails()
            }
        }
        adapter.folderCallback = {
            startPostponedEnterTransition()
            adapter.folderCallback = null
        }
        viewModel.galleryItems.observe(this) { adapter.submitList(it) }
        viewModel.isToolbarVisible.observe(this) { visible ->
            toolbar.visibility = when (visible) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

        val fileName = findViewById<TextView>(R.id.text_file_name)!!
        val openButton = findViewById<Button>(R.id.button_open)!!
        openButton.setOnClickListener { viewModel.openCurrentFile() }
        viewModel.isFile.observe(this) { isFile ->
            fileName.isVisible = isFile
            openButton.isVisible = isFile
        }
        viewModel.currentFileName.observe(this) { fileName.text = it }

        viewModel.openFileEvent.observe(this) { intent ->
            val root = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ConstraintLayout
            val showOpenError = OpenErrorAction(root)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showOpenError()
            }
        }

        // The title shows displayPosition, the 1-based index set in onPageSelected.
        viewModel.displayPosition.observe(this) { position -> title = position.toString() }

        val pager = findViewById<ViewPager2>(R.id.view_pager)!!
        viewModel.pageChange.observe(this) { pager.setCurrentItem(it.position, it.smoothScroll) }
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                val currentItem = pager.currentItem
                with(viewModel) {
                    // Once scrolling has settled, jump from a wrap-around copy to the real page.
                    if (isCircular && images.size != 1 && state == ViewPager2.SCROLL_STATE_IDLE && isJumpPending) {
                        isJumpPending = false
                        val realPosition = toRealPosition(currentItem)
                        pageChange.value = PageChange(realPosition, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                val scrollState = pager.scrollState
                with(viewModel) {
                    val realPosition = toRealPosition(position)
                    // In a circular list the real pages start at 1: realPosition 3 gives index 2
                    // and shows 3, while without wrapping position 2 also shows 3.
                    val index = if (isCircular) realPosition - 1 else realPosition
                    displayPosition.value = index + 1
                    currentPosition = position
                    refreshFileDetails()
                    // A differing real position means a wrap-around copy is selected. The jump is
                    // deferred to onPageScrollStateChanged while the pager is still moving, and
                    // made immediately without smooth scrolling when it is idle.
                    if (images.size != 1 && isCircular && realPosition != position) {
                        // Clearing the flag first drops any jump still pending from an earlier
                        // selection.
                        isJumpPending = false
                        if (scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                            isJumpPending = true
                        } else {
                            pageChange.value = PageChange(realPosition, false)
                        }
                    }
                }
            }
        })
    }
}
