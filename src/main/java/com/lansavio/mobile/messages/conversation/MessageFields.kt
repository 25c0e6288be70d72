package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.AmberImage
import com.lansavio.repository.models.message.Message

/** The message kinds' fields under the names the message list reads. */
internal val Message.Text.text: String get() = text_ ?: ""

@Suppress("UNCHECKED_CAST")
internal val Message.Text.mentions: List<Mention>? get() = mentions_ as List<Mention>?

internal val Message.ImageDeprecated.imageUrl: String get() = imageUrl_

internal val Message.Image.image get() = image_

internal val Message.Video.video get() = video_

/** The version of an image set shown in a message: the large one, else the source. */
internal fun AmberAsset.ImageSet.displayVersion(): AmberImage = large ?: source

internal val AmberImage.url: String get() = uri

/** A video message shows a frame of the video itself. */
internal val AmberAsset.Video.thumbnailUrl: String get() = uri
