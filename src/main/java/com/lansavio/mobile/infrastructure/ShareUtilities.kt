package com.lansavio.mobile.infrastructure

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import java.io.ByteArrayOutputStream
import java.io.File
import timber.log.Timber

/**
 * Copy the given text to the clipboard.
 *
 * @param text The text to copy.
 */
fun Context?.copyToClipboard(text: String) {
    // A null Context or a missing clipboard service makes this a silent no-op.
    val clipboardManager = this?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }
    clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, text))
}

/**
 * Create an Android Chooser [Intent] for sharing a passed image.
 * Falls back to sharing the image's Uri as text if the image can't be shared as a file.
 * @param image The Uri of the image to share.
 * @param title The title of the Chooser dialog.
 */
suspend fun Context.shareImage(image: Uri, @StringRes title: Int): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    val request = ImageRequest.Builder(this).data(image).build()
    val imageLoader = Coil.imageLoader(request.context)

    // A null or animated drawable falls through to sharing the Uri as text, so only static images
    // are written to a file.
    when (val result = imageLoader.execute(request).drawable) {
        null -> Timber.w("Failed to load the shared image.")
        !is Animatable -> {
            fun File.clearImageCache(): Unit? = listFiles()?.filter { file -> file.name.endsWith(".png") }?.forEach(File::delete)

            val bitmap = result.toBitmap()
            val directory = File(cacheDir, "image_manager_disk_cache").also { dir ->
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // Existing .png files here are deleted before each share, so only the newest
                // shared image remains.
                dir.clearImageCache()
            }

            // The timestamp keeps each file name distinct.
            val imageFile = File(directory, "${System.currentTimeMillis()}_share.png")
            ByteArrayOutputStream(bitmap.byteCount).use { byteOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOutputStream)
                imageFile.writeBytes(byteOutputStream.toByteArray())
            }
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", or getUriForFile throws.
            val imageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", imageFile)

            // This lets the receiving app read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(imageUri, "image/png")
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)

            return Intent.createChooser(intent, getString(title))
        }
    }

    intent.apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, "$image")
    }

    return Intent.createChooser(intent, getString(title))
}

/**
 * Create an [Intent] to share the given text.
 *
 * @param text The text to share.
 * @param title The title for the chooser dialog.
 */
fun createTextShareIntent(text: String, title: String): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    return Intent.createChooser(intent, title)
}
