package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import unnamed.AmberImageKey
import unnamed.SentIds
import unnamed.sendNewConversationMessage

/**
 * Like FirstMessageNewIdsLocal, but sends the image set's source localUri as the uploaded image
 * id, with no attachments.
 */
class FirstMessageNewIdsForImageSet(
    private val model: ConversationViewModel,
    private val ids: List<Long>,
    private val kind: ConversationKind,
    private val text: String,
    private val item: AmberImageKey,
) {
    suspend operator fun invoke(): SentIds? {
        return model.repository.sendNewConversationMessage(
            ids = ids,
            kind = kind,
            text = text,
            uploadedImageId = item.imageSet.source.localUri,
        )
    }
}
