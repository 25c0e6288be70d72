package unnamed

import com.lansavio.repository.network.mobileapi.dtos.NotificationDto
import java.time.ZonedDateTime

/**
 * A notification whose url is "posts/<digits>" is about that post; any other keeps its url for
 * the inbox. The date is ISO zoned text. Accounts the mapper cannot read are dropped.
 */
fun NotificationDto.toNotification(): Notification2 {
    val parts = lansavioUrl.split("/")
    val sourceAccounts = sources.mapNotNull { it.toAccount() }
    return if (parts.size == 2 && parts[0] == "posts" && parts[1].isNotEmpty() && parts[1].all { it.isDigit() }) {
        PostNotification(id, parts[1].toLong(), isRead, text, preview, ZonedDateTime.parse(createdDate), destination.toAccount(), sourceAccounts)
    } else {
        InboxNotification(id, isRead, text, preview, ZonedDateTime.parse(createdDate), destination.toAccount(), sourceAccounts, lansavioUrl)
    }
}
