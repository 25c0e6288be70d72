/*
 * Predicate that keeps ImageSet and File assets and rejects every other AmberAsset kind.
 */
package com.lansavio.mobile.activityfeed.detail

import com.lansavio.repository.models.assets.AmberAsset

internal val ImageAssetFilter: (AmberAsset) -> Boolean = { asset ->
    asset is AmberAsset.ImageSet || asset is AmberAsset.File
}
