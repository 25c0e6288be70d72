/*
 * Loads a sermon's thumbnail through Coil, stores the bitmap on the player service, then posts it
 * to the notification manager's handler as message 1.
 */
package com.lansavio.mobile.sermons.playback

import com.lansavio.repository.models.sermon.Sermon
import coil.ImageLoader as ImageLoaderImpl
import coil.Coil as ImageLoaders
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import unnamed.NotificationHolder
import androidx.core.graphics.drawable.toBitmap

internal suspend fun loadLargeIcon(sermon: Sermon, playerService: SermonPlayerService, notificationHolder: NotificationHolder) {
    // A sermon without a thumbnail URL leaves largeIcon unchanged and posts nothing.
    val url = sermon.thumbnailUrl ?: return
    val context = playerService.applicationContext
    // Kick off load request and parse result of load response.
    val request = ImageRequestBuilder(context).apply { data(url) }.build()
    // Suspends until the request finishes; a failed load can give a null drawable.
    val result = (ImageLoaders.imageLoader(request.context) as ImageLoaderImpl).execute(request).drawable
    val bitmap = result?.toBitmap()
    // Overwrites any earlier icon, with null when no drawable came back.
    playerService.largeIcon = bitmap

    val largeIcon = playerService.largeIcon
    if (largeIcon != null) {
        // The bitmap travels as the message object, with the holder's label as arg1 and -1 as
        // arg2.
        notificationHolder.notificationManager.handler.obtainMessage(1, notificationHolder.label,
            -1, largeIcon).sendToTarget()
    }
}
