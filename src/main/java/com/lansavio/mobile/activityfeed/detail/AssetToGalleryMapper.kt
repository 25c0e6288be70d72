/*
 * Function value that turns an AmberAsset into a GalleryViewModel via toGalleryViewModel, for
 * ShowReplyAssetsFunction's mapping.
 */
package com.lansavio.mobile.activityfeed.detail

import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.repository.models.assets.AmberAsset
import unnamed.toGalleryViewModel

internal val AssetToGalleryMapper: (AmberAsset) -> GalleryViewModel = { it.toGalleryViewModel() }
