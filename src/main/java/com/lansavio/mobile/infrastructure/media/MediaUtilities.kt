/*
 * Loads group and person avatars through Coil and opens content URIs as buffered streams tagged
 * with a MIME type. getGroupAvatar suspends until the image loader returns a drawable, while the
 * ImageView extensions queue a load with a bundled placeholder. openUri opens the stream on the IO
 * dispatcher and, when the resolver reports no type, falls back to inferMimeType, which peeks at
 * the first byte and resets the stream so callers still read from the start.
 */
package com.lansavio.mobile.infrastructure.media

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.lansavio.mobile.R
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.GroupAvatarResources
import unnamed.MediaStream
import unnamed.Outcome
import unnamed.Success
import unnamed.Failure

suspend fun Context.getGroupAvatar(
    groupIconName: String?,
    groupAvatarUrl: String?,
    sizePixels: Int?,
    cornerRadius: Float?
): Drawable? =
    ImageRequest.Builder(this).apply {
        val localResId: Int?
        if (groupAvatarUrl.isNullOrEmpty() && groupIconName != null) {
            localResId = GroupAvatarResources.getGroupAvatarResId(groupIconName)
            data(localResId)
        } else {
            data(groupAvatarUrl)
        }

        // A single value gives a square target; for example, 96 requests 96x96.
        sizePixels?.let {
            size(width = sizePixels, height = sizePixels)
        }

        cornerRadius?.let {
            transformations(RoundedCornersTransformation(cornerRadius))
        }
    }.build().run {
        // execute suspends until the request finishes, and the result's drawable may be null when
        // the request fails.
        context.imageLoader.execute(this).drawable
    }

fun ImageView.loadImage(
    groupIconName: String?,
    imageUrl: String?
) {
    val localResId: Int = GroupAvatarResources.getGroupAvatarResId(groupIconName)

    if (imageUrl != null) {
        load(imageUrl) {
            placeholder(localResId)
        }
    } else {
        load(localResId)
    }
}

fun ImageView.loadAvatar(
    imageUrl: String?
) {
    if (imageUrl != null) {
        load(imageUrl) {
            placeholder(R.drawable.avatar_person)
        }
    } else {
        load(R.drawable.avatar_person)
    }
}

suspend fun ContentResolver.openUri(uri: Uri): Outcome<MediaStream> {
    return try {
        val stream =
            withContext(Dispatchers.IO) {
                val temp = openInputStream(uri)
                when {
                    temp == null -> null
                    // Wrapping guarantees mark/reset support, which inferMimeType relies on.
                    temp is BufferedInputStream -> temp
                    else -> BufferedInputStream(temp)
                }
            }

        if (stream != null) {
            val mimeType = getType(uri) ?: try {
                stream.inferMimeType()
            } catch (e: Exception) {
                // The stream is closed before rethrowing because no MediaStream will own it.
                stream.close()
                throw e
            }
            Success(
                MediaStream(
                    stream,
                    mimeType
                )
            )
        } else {
            Failure(FileNotFoundException())
        }
    } catch (e: FileNotFoundException) {
        Failure(e)
    } catch (e: SecurityException) {
        Failure(e)
    }
}

private fun BufferedInputStream.inferMimeType(): String {
    var extension = ""
    // Marking one byte lets reset rewind after the peek; for example, a first byte of 0x89 yields
    // image/png and the stream still starts at that byte.
    mark(1)
    when (read()) {
        0x47 -> extension = "gif"
        0x49, 0x4D -> extension = "tiff"
        0xFF -> extension = "jpeg"
        0x89 -> extension = "png"
    }
    reset()

    if (extension.isEmpty()) {
        val firstBytes = String.format("%1\$x, %2\$x", read(), read())
        error("Cannot determine the mime type of selected image.\nFirst two bytes: $firstBytes")
    }

    return "image/$extension"
}
