/*
 * Captures a view's pixels into a bitmap and writes them as a JPEG to app-private storage, handing
 * back the file's URI. takeScreenshot suspends until capture and save finish, using PixelCopy on
 * newer devices and drawing the view otherwise, and returns ScreenshotSaved or ScreenshotFailed.
 * Every save reuses one file name, so each capture replaces the last.
 */
package com.lansavio.mobile.feedback.shake.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Logger3
import unnamed.ScreenshotFailed
import unnamed.ScreenshotSaved
import androidx.core.view.drawToBitmap

fun saveScreenshot(
    screenshot: Bitmap,
    context: Context,
    onSavedCallback: (Uri) -> Unit,
) {
    context.openFileOutput("feedback_screenshot.jpg", Context.MODE_PRIVATE).use { out ->
        screenshot.compress(Bitmap.CompressFormat.JPEG, 80, out)
        out.flush()
        // The callback fires inside use, so the stream closes only after it returns.
        onSavedCallback(Uri.fromFile(File(context.filesDir, "feedback_screenshot.jpg")))
    }
}

suspend fun takeScreenshot(
    window: Window,
    rootView: View?,
): Any {
    // Falls back to the decor view's root; ScreenshotFailed is returned without trying only when
    // both are null.
    val dialogView = rootView ?: window.decorView.rootView ?: return ScreenshotFailed
    return try {
        // Window offset of the view, used for the copy rect: a 1080×600 view at (0, 120) copies
        // Rect(0, 120, 1080, 720).
        val position = IntArray(2)
        dialogView.getLocationInWindow(position)
        suspendCancellableCoroutine<Any> { continuation ->
            // PixelCopy is only available from API 26 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A zero width or height makes createBitmap throw IllegalArgumentException, which
                // the catch below turns into ScreenshotFailed.
                val bitmap =
                    Bitmap.createBitmap(
                        dialogView.width,
                        dialogView.height,
                        Bitmap.Config.ARGB_8888,
                    )
                // The result callback is posted to the main looper, so saving and resuming run on
                // the main thread.
                PixelCopy.request(
                    window,
                    Rect(position[0], position[1], position[0] + dialogView.width, position[1] + dialogView.height),
                    bitmap,
                    { result ->
                        if (result == PixelCopy.SUCCESS) {
                            saveScreenshot(bitmap, window.context) { uri ->
                                continuation.resume(ScreenshotSaved(uri))
                            }
                        } else {
                            continuation.resume(ScreenshotFailed)
                        }
                    },
                    Handler(Looper.getMainLooper()),
                )
            } else {
                // drawToBitmap throws IllegalStateException if the view is not laid out yet, which
                // is caught below.
                saveScreenshot(dialogView.drawToBitmap(), window.context) { uri ->
                    continuation.resume(ScreenshotSaved(uri))
                }
            }
        }
    } catch (e: IllegalArgumentException) {
        Logger3.logger.logError(e, "Failed to take screenshot")
        ScreenshotFailed
    } catch (e: IllegalStateException) {
        Logger3.logger.logError(e, "Failed to take screenshot")
        ScreenshotFailed
    }
}
