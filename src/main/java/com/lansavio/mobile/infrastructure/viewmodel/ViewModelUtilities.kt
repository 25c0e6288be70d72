package com.lansavio.mobile.infrastructure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Conveniences for functions like `androidx.lifecycle.viewModelScope.launch { … }` with shortcuts.
 */

internal inline fun ViewModel.runLaunch(crossinline block: suspend ViewModel.() -> Unit) =
    viewModelScope.launch { block() }
