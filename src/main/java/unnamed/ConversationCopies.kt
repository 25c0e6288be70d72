package unnamed

import com.lansavio.repository.models.message.conversation.Conversation

/** This conversation with the given unread count and unread-mention flag. */
fun Conversation.Person.copy(unreadCount: Int = this.unreadCount, hasUnreadMention: Boolean = this.hasUnreadMention) =
    Conversation.Person(id, token, title, unreadCount, latestMessage, hasUnreadMention, canStartVideoChat, avatarUrl)

/** This conversation with the given unread count and unread-mention flag. */
fun Conversation.Group.copy(unreadCount: Int = this.unreadCount, hasUnreadMention: Boolean = this.hasUnreadMention) =
    Conversation.Group(id, token, title, unreadCount, latestMessage, hasUnreadMention, canStartVideoChat, groupKind, avatarUrls, seeParticipants, groupUrl)

/** This conversation with the given unread count and unread-mention flag. */
fun Conversation.Topic.copy(unreadCount: Int = this.unreadCount, hasUnreadMention: Boolean = this.hasUnreadMention) =
    Conversation.Topic(id, token, title, unreadCount, latestMessage, hasUnreadMention, canStartVideoChat, userCount, avatarUrls)
