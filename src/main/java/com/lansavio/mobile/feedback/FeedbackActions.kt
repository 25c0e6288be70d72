package com.lansavio.mobile.feedback

import com.lansavio.mobile.infrastructure.viewmodel.runLaunch

/** Runs [block] with the view model in its scope, as the screen's send button does. */
internal inline fun FeedbackViewModel.launchAction(crossinline block: suspend (FeedbackViewModel) -> Unit) =
    runLaunch { model -> block(model) }
