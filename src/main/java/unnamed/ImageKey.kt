package unnamed

import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.mention.Mention

/** What a staged image is sent as: a local file with its mentions, or an uploaded image set. */
sealed class ImageKey

data class LocalImageKey(val localUri: String, val attachments: List<Mention>?) : ImageKey()

data class AmberImageKey(val imageSet: AmberAsset.ImageSet) : ImageKey()
