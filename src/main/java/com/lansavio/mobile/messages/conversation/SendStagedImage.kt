package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.models.assets.AmberAsset
import unnamed.AmberImageKey
import unnamed.LocalImage
import unnamed.ResultWrapper

class SendStagedImage(
    private val model: ConversationViewModel,
    private val set: AmberAsset.ImageSet,
    private val staged: ResultWrapper,
    private val conversationId: Long?,
) {
    /**
     * staged.asset must be a LocalImage. Its localUri travels with the image-set key, and the send
     * callback reuses the same conversationId.
     */
    suspend operator fun invoke() {
        model.sendStagedAssetMessage(
            key = AmberImageKey(set),
            localUri = (staged.asset as LocalImage).localUri,
            conversationId = conversationId,
            sendMessage = { SendStagedImageKey(model, conversationId).invoke(it) },
        )
    }
}
