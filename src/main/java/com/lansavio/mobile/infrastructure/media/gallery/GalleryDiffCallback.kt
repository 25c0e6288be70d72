package com.lansavio.mobile.infrastructure.media.gallery

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Gallery items are the same item when they show the same URL, with the same contents when equal. */
object GalleryDiffCallback : DiffUtil.ItemCallback<GalleryViewModel>() {
    override fun areItemsTheSame(oldItem: GalleryViewModel, newItem: GalleryViewModel): Boolean = oldItem.url == newItem.url

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: GalleryViewModel, newItem: GalleryViewModel): Boolean = oldItem == newItem
}
