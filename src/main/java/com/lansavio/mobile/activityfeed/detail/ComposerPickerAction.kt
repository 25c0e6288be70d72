/*
 * Each call opens the chooser of the held ImagePickerLauncher and does nothing else.
 */
package com.lansavio.mobile.activityfeed.detail

import unnamed.ImagePickerLauncher

internal class ComposerPickerAction(private val launcher: ImagePickerLauncher) : () -> Unit {
    override fun invoke() = launcher.launchChooser()
}
