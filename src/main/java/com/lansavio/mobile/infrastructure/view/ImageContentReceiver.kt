/*
 * Takes content pasted or dropped into a view, copies each item that has a URI into private app
 * storage and passes the new file's URI to the callback. For each URI item, a coroutine starts in
 * the view's lifecycle scope on the IO dispatcher. It reads the first byte to choose the
 * extension, copies the stream to a uniquely named file and runs the callback on the main thread.
 * Items without a URI are returned so the platform handles them.
 */
package com.lansavio.mobile.infrastructure.view

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Receives image content for a view, copies each image into app storage and passes the file URI to [callback].
 */
class ImageContentReceiver(
    val callback: (Uri) -> Unit
) : OnReceiveContentListener {

    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        // Splits the payload into URI items and the rest; either side is null when no item falls
        // into it.
        val split = payload.partition { it.uri != null }
        val mediaInfo: ContentInfoCompat? = split.first
        val unhandledInfo: ContentInfoCompat? = split.second

        if (mediaInfo != null) {
            val totalCount: Int = mediaInfo.clip.itemCount

            if (totalCount > 0) {
                var i = 0
                do {
                    val uri = mediaInfo.clip.getItemAt(i).uri
                    var fileName: String? = null
                    // Without a lifecycle owner the item is skipped; with one, the copy is
                    // cancelled when that lifecycle ends.
                    val owner = view.findViewTreeLifecycleOwner()
                    if (owner != null) {
                        // Perform file ingestion off of the main thread
                        owner.lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                val input: InputStream = view.context.contentResolver.openInputStream(uri) ?: return@launch
                                // A buffered stream supports mark and reset, which the first-byte
                                // check below relies on.
                                val inputStream = if (input is BufferedInputStream) input else BufferedInputStream(input, 8192)

                                inputStream.use { stream ->
                                    val prefix = "image_receiver_media${UUID.randomUUID()}."
                                    // Pick the file extension from the first byte of the image data
                                    stream.mark(1)
                                    val firstByte: Int = stream.read()
                                    stream.reset()
                                    // The byte was read after mark(1) and then rewound, so it is
                                    // still copied. A first byte of 71 gives .gif, 137 gives .png,
                                    // and anything else, including -1 from an empty stream, gives
                                    // .jpg.
                                    val extension = when (firstByte) {
                                        71 -> "gif"
                                        137 -> "png"
                                        else -> "jpg"
                                    }

                                    val name = "$prefix$extension"
                                    // Recorded before the copy so the catch block can delete a
                                    // partly written file.
                                    fileName = name

                                    view.context.openFileOutput(name, Context.MODE_PRIVATE).use { output ->
                                        stream.copyTo(output)

                                        // Deliver the file URI on the main thread
                                        withContext(Dispatchers.Main) {
                                            val file = File(view.context.filesDir, fileName!!)
                                            callback.invoke(Uri.fromFile(file))
                                        }
                                    }
                                }
                            } catch (e: IOException) {
                                Timber.e(e, "Failed to copy file $uri.")
                                fileName?.let { view.context.deleteFile(it) }
                            }
                        }
                    }
                    i++
                } while (i < totalCount)
            }
        }
        // Returning the non-URI remainder lets the platform apply its default handling; null means
        // everything was consumed.
        return unhandledInfo
    }

    companion object {
        /**
         * Exposes the array to Java as a plain static field.
         */
        @JvmField
        val SUPPORTED_MIME_TYPES = arrayOf("image/png", "image/jpeg", "image/gif")
    }
}
