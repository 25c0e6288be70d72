package com.lansavio.mobile.infrastructure.view

import android.content.Context

/** This many density-independent pixels in pixels, on this context's display. */
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

/** The insets controller of the window showing this view (see [View.getWindowInsetsCompat]). */
fun getWindowInsetsCompat(view: android.view.View): androidx.core.view.WindowInsetsControllerCompat? =
    view.getWindowInsetsCompat()
