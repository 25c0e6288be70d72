/*
 * Lists the kinds of push notification the app can receive; PushNotificationDto reads its kind
 * into this type from the JSON key notificationKind.
 */
package com.lansavio.mobile.notifications.push.data;

import com.squareup.moshi.JsonClass;

/**
 * With generateAdapter = false no dedicated adapter is generated, so Moshi uses its standard enum
 * handling, which matches JSON strings against the constant names. Renaming or removing a constant
 * therefore changes which payloads decode.
 */
@JsonClass(generateAdapter = false)
public enum NotificationKind {
    General,
    GroupCreated,
    GroupRenamed,
    GroupTypeChanged,
    GroupPrivacyChanged,
    GroupUrlChanged,
    GroupAdministratorAdded,
    GroupAdministratorRemoved,
    GroupModeratorAdded,
    GroupModeratorRemoved,
    InvitationReceived,
    UserJoinedGroup,
    UserFollowedGroup,
    UserRequestedMembership,
    UserExpelledFromGroup,
    UserLeftGroup,
    CommentCreated,
    ReplyCreated,
    MessageCreated,
    ExpirationDateAdded,
    ExpirationDateChanged,
    GroupAffiliationAdded,
    GroupAffiliationRemoved,
    GroupAffiliationPending,
    EventLocationChanged,
    EventStartDateChanged,
    EventExpirationDateChanged,
    AdminApprovesGroupRequest,
    UserAcceptsInvitation,
    PostAffirmed,
    NewCommunityNotePosted,
    CommunityNoteReplyCreated,
    ReviewReplyCreated,
    GroupRenicknamed,
    DocumentPublished,
    DocumentCollaborationStarted,
    DocumentCollaborationEnded,
    DocumentConnectionCreated,
    DocumentConnectionDeleted,
    ReadingPlanPostAdded,
    ReadingPlanPostReplyCreated,
    NewsletterPublished,
    BulletinPublished,
    DiscussionTopicCreated,
    DiscussionPostCreatedInYourTopic,
    DiscussionPostCreated,
    DiscussionPostCreatedAfterYourPost,
    DiscussionPostCreatedQuotingYourPost,
    DiscussionPostCreatedInTopicYouFollow,
    ReviewCreatedInPageYouFollow,
    AccountMention,
    AskTheAuthorQuestionCreated,
    AskTheAuthorQuestionAnswered,
    AskTheAuthorQuestionRepliedTo,
    InvitationReminder,
    ReadingPlanReminder,
    FlaggedItem,
    CalendarItemInviteReceived,

    /**
     * Unknown decodes like any other constant, from the exact string Unknown; nothing in this enum
     * maps other strings to it.
     */
    Unknown
}
