package com.lansavio.mobile.infrastructure.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The insets controller of the window this view is attached to, or null while it is detached.
 */
@Suppress("DEPRECATION")
fun View.insetsControllerCompat(): WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(this)
