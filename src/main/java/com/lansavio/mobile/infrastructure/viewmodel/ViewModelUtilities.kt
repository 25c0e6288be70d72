package com.lansavio.mobile.infrastructure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Conveniences for functions like `androidx.lifecycle.viewModelScope.launch { … }` with shortcuts.
 */

internal inline fun <T : ViewModel> T.runLaunch(crossinline block: suspend T.(T) -> Unit) =
    viewModelScope.launch { block(this@runLaunch) }
