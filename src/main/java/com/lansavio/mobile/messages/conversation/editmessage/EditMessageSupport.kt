package com.lansavio.mobile.messages.conversation.editmessage

import androidx.lifecycle.ViewModel
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.models.mention.Mention

/** The same mention at [textOffset]. */
internal fun Mention.copy(textOffset: Int = this.textOffset): Mention = when (this) {
    is Mention.Account -> Mention.Account(textOffset, textLength, accountId, accountAlias)
    is Mention.Alias -> Mention.Alias(textOffset, textLength, kind)
    else -> this
}

/** Launches [block] in [model]'s scope, with the model as receiver. */
internal inline fun <T : ViewModel> runLaunch(model: T, crossinline block: suspend T.(T) -> Unit) =
    model.runLaunch(block)
