package com.lansavio.repository.models.assets

/** The biggest rendition of the image set: its source, else the large, else the small image. */
val AmberAsset.ImageSet.largestImage: AmberImage
    get() = source ?: large ?: small
