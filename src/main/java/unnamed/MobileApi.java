package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.AddConversationRecipientsRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateAnnouncementPostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateAnnouncementPostResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateArticlePostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateArticlePostResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateCustomizeFeaturedGroupScreenTaskRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateCustomizeFeaturedGroupScreenTaskResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateDirectUploadResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateFeedbackRecordRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateFirstMessageInConversationRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateFirstMessageInConversationResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateForSalePostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateForSalePostResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateMessageRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateMessageResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateOrEditRegistrationForDeviceRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateOrEditRegistrationForDeviceResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreatePersonInteractionRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreatePrayerPostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreatePrayerPostResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateReactionRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateRegularPostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateRegularPostResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateReplyReactionRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateReplyRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.CreateReplyResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.DeleteMessageReactionResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.EditReactionResultDto;
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind;
import com.lansavio.repository.network.mobileapi.dtos.FeedSortOrder;
import com.lansavio.repository.network.mobileapi.dtos.FinishDirectUploadRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.FinishDirectUploadResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.FlagFeedItemRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.GetAccountResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetActivityFeedResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetConversationByRecipientsRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.GetConversationByRecipientsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetConversationRecipientsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetConversationRecipientsWithPresenceResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetConversationResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetConversationVideoChatUrlResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetConversationsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetCountsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetCurrentUserResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetCurrentUserSingleUseSignInTokenResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetFeaturedGroupResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetFeaturedGroupScreenSettingsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetFeaturedGroupsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetGroupInvitesForCurrentUserResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetGroupPeopleInfoResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetGroupsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetMediaResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetMessageReactionResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetMessageResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetMessagesResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetNoteResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetNotificationsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetPersonRecordResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetPinnedGroupsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetPostResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetReactionsResultDto;
import com.lansavio.repository.network.mobileapi.dtos.GetRepliesResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetSermonsInGroupSeriesResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetShortLinkInfoResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GetUrlPreviewResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope;
import com.lansavio.repository.network.mobileapi.dtos.GroupSortKind;
import com.lansavio.repository.network.mobileapi.dtos.JoinGroupResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.LogSessionToTouchPointsRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope;
import com.lansavio.repository.network.mobileapi.dtos.RsvpToEventRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.SearchAccountsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.SearchFeaturedGroupsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.SearchGroupsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.SearchPersonRecordsResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.SearchUsersResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.SetConversationStatusRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateAccountRankingInActivityFeedRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateAnnouncementPostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateArticlePostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateForSalePostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateGroupPinRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageReactionRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageReactionResponseDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateMessageRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdatePrayerPostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateRegistrationAndDeviceRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateRegularPostRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UpdateReplyRequestDto;
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope;

import kotlin.coroutines.Continuation;

/**
 * Endpoint declarations for the mobile API, one method per HTTP call. Each method is a Kotlin
 * suspend function as seen from Java: the last parameter is the caller's Continuation, and the
 * returned Object is either the finished ApiResponse or the coroutine suspension marker, so Java
 * code must not cast it to ApiResponse directly. Path parameters carry their placeholder name, and
 * several methods list them in a different order than the path does.
 */
public interface MobileApi {

/**
 * Takes the feed item id first and the reply id second, matching the path. The other reply methods
 * below take the reply id first, and both are long, so a swap still compiles.
 */
@HttpPost("feed/{feedItemId}/replies/{replyId}/flag")
 Object flagReply(@PathParam("feedItemId") long feedItemId, @PathParam("replyId") long replyId, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPut("posts/{id}/article")
 Object updateArticlePost(@PathParam("id") long id, @BodyParam UpdateArticlePostRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPut("conversations/{conversationId}/messages/{messageId}")
 Object updateMessage(@PathParam("conversationId") long conversationId, @PathParam("messageId") long messageId, @BodyParam UpdateMessageRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("notes/{id}")
 Object getNote(@PathParam("id") long id, Continuation<? super ApiResponse<GetNoteResponseDto>> continuation);

/**
 * Both values go in the query string as Strings. The path carries no media id.
 */
@HttpGet("media")
 Object getMedia(@QueryParam("assetId") String assetId, @QueryParam("assetJobId") String assetJobId, Continuation<? super ApiResponse<GetMediaResponseDto>> continuation);

/**
 * Finding a conversation by its recipients is a POST to the bare conversations path, with the
 * recipients in the request body rather than in the query string.
 */
@HttpPost("conversations")
 Object getConversationByRecipients(@BodyParam GetConversationByRecipientsRequestDto request, Continuation<? super ApiResponse<GetConversationByRecipientsResponseDto>> continuation);

@HttpGet("conversations/{conversationId}/messages/{messageId}/reactions")
 Object getMessageReactions(@PathParam("conversationId") long conversationId, @PathParam("messageId") long messageId, Continuation<? super ApiResponse<GetMessageReactionResponseDto>> continuation);

/**
 * Takes a String so that either a numeric id or a token fits. Other group calls here take a long
 * groupId.
 */
@HttpPost("groups/{idOrToken}/join")
 Object joinGroup(@PathParam("idOrToken") String idOrToken, Continuation<? super ApiResponse<JoinGroupResponseDto>> continuation);

/**
 * The literal segment "create" follows the conversation id here. createFirstMessageInConversation
 * posts to conversations/create, which has no id.
 */
@HttpPost("conversations/{id}/create")
 Object createMessage(@PathParam("id") long id, @BodyParam CreateMessageRequestDto request, Continuation<? super ApiResponse<CreateMessageResponseDto>> continuation);

@HttpPost("touchpoints/session")
 Object logSessionToTouchPoints(@BodyParam LogSessionToTouchPointsRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * The conversation id goes in the query string, not the path, and is a boxed Long, so the
 * signature also accepts null.
 */
@HttpGet("conversations/video/url")
 Object getConversationVideoChatUrl(@QueryParam("id") Long id, Continuation<? super ApiResponse<GetConversationVideoChatUrlResponseDto>> continuation);

@HttpPost("groups/{groupId}/invites/{inviteId}/accept")
 Object acceptGroupInvite(@PathParam("groupId") long groupId, @PathParam("inviteId") long inviteId, Continuation<? super ApiResponse<ResponseBody>> continuation);

 /**
  * Takes no ids and no body. Marking read is a separate call from markAllNotificationsSeen.
  */
 @HttpPost("notifications/readall")
 Object markAllNotificationsRead(Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("groups/{groupIdOrToken}/people/{personId}")
 Object getGroupPerson(@PathParam("groupIdOrToken") String groupIdOrToken, @PathParam("personId") String personId, Continuation<? super ApiResponse<GetPersonRecordResponseDto>> continuation);

/**
 * PATCH addresses one registration under one hardware id. Both ids are Strings.
 */
@HttpPatch("devices/{hardwareId}/registrations/{registrationId}")
 Object updateRegistrationAndDevice(@PathParam("hardwareId") String hardwareId, @PathParam("registrationId") String registrationId, @BodyParam UpdateRegistrationAndDeviceRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * Paged by a String cursor named next plus a limit, not by a numeric offset.
 */
@HttpGet("groups/{groupId}/people")
 Object getGroupPeople(@PathParam("groupId") long groupId, @QueryParam("next") String next, @QueryParam("limit") Integer limit, Continuation<? super ApiResponse<GetGroupPeopleInfoResponseDto>> continuation);

@HttpGet("groups/featured")
 Object getFeaturedGroups(@QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<GetFeaturedGroupsResponseDto>> continuation);

@HttpGet("posts/{id}")
 Object getPost(@PathParam("id") long id, Continuation<? super ApiResponse<GetPostResponseDto>> continuation);

@HttpPost("posts/article")
 Object createArticlePost(@BodyParam CreateArticlePostRequestDto request, Continuation<? super ApiResponse<CreateArticlePostResponseDto>> continuation);

/**
 * markRead is a boxed Boolean sent as a query value, so the signature accepts null as well as true
 * or false.
 */
@HttpGet("conversations/{conversationId}/messages/{messageId}")
 Object getMessage(@PathParam("conversationId") long conversationId, @PathParam("messageId") long messageId, @QueryParam("markRead") Boolean markRead, Continuation<? super ApiResponse<GetMessageResponseDto>> continuation);

/**
 * The reply id comes first and the feed item id second, the reverse of the path order. Both are
 * long, so passing them the other way round still compiles.
 */
@HttpPut("feed/{feedItemId}/replies/{id}")
 Object updateReply(@PathParam("id") long id, @PathParam("feedItemId") long feedItemId, @BodyParam UpdateReplyRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * Archiving is a POST with no body to the conversation's own path. A GET on the same path is
 * getConversation, which takes a string id or token instead of a long.
 */
@HttpPost("conversations/{id}")
 Object archiveConversation(@PathParam("id") long id, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPost("feed/{id}/replies")
 Object createReply(@PathParam("id") long id, @BodyParam CreateReplyRequestDto request, Continuation<? super ApiResponse<CreateReplyResponseDto>> continuation);

@HttpGet("accounts/search")
 Object searchAccounts(@QueryParam("q") String query, @QueryParam("groupSearchScope") GroupSearchScope groupSearchScope, @QueryParam("userSearchScope") UserSearchScope userSearchScope, @QueryParam("omitCurrentUser") Boolean omitCurrentUser, @QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<SearchAccountsResponseDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@HttpDelete("feed/{feedItemId}/replies/{id}")
 Object deleteReply(@PathParam("id") long id, @PathParam("feedItemId") long feedItemId, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * The feed id is sent together with an itemKind, and the same pairing is used by deleteReaction
 * and getReplies.
 */
@HttpGet("feed/{id}/reactions")
 Object getReactions(@PathParam("id") long id, @QueryParam("itemKind") FeedItemKind itemKind, Continuation<? super ApiResponse<GetReactionsResultDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@HttpPost("feed/{feedItemId}/replies/{id}/reactions")
 Object createReplyReaction(@PathParam("id") long id, @PathParam("feedItemId") long feedItemId, @BodyParam CreateReplyReactionRequestDto request, Continuation<? super ApiResponse<EditReactionResultDto>> continuation);

/**
 * Takes no itemKind query value, unlike getReactions and deleteReaction on the same path.
 */
@HttpPost("feed/{id}/reactions")
 Object createReaction(@PathParam("id") long id, @BodyParam CreateReactionRequestDto request, Continuation<? super ApiResponse<EditReactionResultDto>> continuation);

 @HttpGet("groups/featured/inferred")
 Object getInferredFeaturedGroup(Continuation<? super ApiResponse<GetFeaturedGroupResponseDto>> continuation);

/**
 * Takes a String so that either a numeric id or a token fits. Callers holding a long id must
 * convert it.
 */
@HttpGet("conversations/{idOrToken}")
 Object getConversation(@PathParam("idOrToken") String idOrToken, Continuation<? super ApiResponse<GetConversationResponseDto>> continuation);

/**
 * Offset and limit are primitive ints here, unlike the boxed Integers elsewhere. Callers must
 * always supply both and cannot pass null.
 */
@HttpGet("notifications")
 Object getNotifications(@QueryParam("offset") int offset, @QueryParam("limit") int limit, Continuation<? super ApiResponse<GetNotificationsResponseDto>> continuation);

@HttpPost("groups/{groupId}/interaction")
 Object createPersonInteraction(@PathParam("groupId") long groupId, @BodyParam CreatePersonInteractionRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * Targets the whole registrations collection of one hardware id, not a single registration.
 */
@HttpDelete("devices/{hardwareId}/registrations")
 Object deleteRegistrations(@PathParam("hardwareId") String hardwareId, Continuation<? super ApiResponse<ResponseBody>> continuation);

 @HttpGet("users/current/singleUseSignInToken")
 Object getSingleUseSignInToken(Continuation<? super ApiResponse<GetCurrentUserSingleUseSignInTokenResponseDto>> continuation);

 @HttpGet("users/current/groups/invites")
Object getGroupInvitesForCurrentUser(@QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<GetGroupInvitesForCurrentUserResponseDto>> continuation);

@HttpPost("groups/{groupId}/invites/{inviteId}/ignore")
 Object ignoreGroupInvite(@PathParam("groupId") long groupId, @PathParam("inviteId") long inviteId, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("conversations/{id}/recipients")
 Object getConversationRecipients(@PathParam("id") long id, @QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<GetConversationRecipientsResponseDto>> continuation);

@HttpPut("posts/{id}/announcement")
 Object updateAnnouncementPost(@PathParam("id") long id, @BodyParam UpdateAnnouncementPostRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

 /**
  * Takes no conversation ids and no body.
  */
 @HttpPost("conversations/read")
 Object markConversationsRead(Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpDelete("conversations/{conversationId}/messages/{messageId}")
 Object deleteMessage(@PathParam("conversationId") long conversationId, @PathParam("messageId") long messageId, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * id is the conversation and deleteId is the recipient being removed. Both are long, so swapping
 * them still compiles.
 */
@HttpDelete("conversations/{id}/recipients/{deleteId}")
 Object removeConversationRecipient(@PathParam("id") long id, @PathParam("deleteId") long deleteId, Continuation<? super ApiResponse<ResponseBody>> continuation);

 @HttpGet("counts")
 Object getCounts(Continuation<? super ApiResponse<GetCountsResponseDto>> continuation);

@HttpGet("accounts/{idOrToken}")
 Object getAccount(@PathParam("idOrToken") String idOrToken, Continuation<? super ApiResponse<GetAccountResponseDto>> continuation);

 /**
  * First half of the direct upload pair. It takes no body, and finishDirectUpload under the same
  * prefix completes it with a request body.
  */
 @HttpPost("media/directUpload/start")
 Object startDirectUpload(Continuation<? super ApiResponse<CreateDirectUploadResponseDto>> continuation);

@HttpDelete("notes/{id}")
 Object deleteNote(@PathParam("id") long id, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * The reaction to remove is chosen by its text in the query string. The path carries no reaction
 * id.
 */
@HttpDelete("conversations/{conversationId}/messages/{messageId}/reactions")
 Object deleteMessageReaction(@PathParam("conversationId") long conversationId, @PathParam("messageId") long messageId, @QueryParam("textReaction") String textReaction, Continuation<? super ApiResponse<DeleteMessageReactionResponseDto>> continuation);

/**
 * A PUT to the device's registrations collection, named to create or edit a registration. Compare
 * deleteRegistrations on the same path.
 */
@HttpPut("devices/{hardwareId}/registrations")
 Object createOrEditRegistrationForDevice(@PathParam("hardwareId") String hardwareId, @BodyParam CreateOrEditRegistrationForDeviceRequestDto request, Continuation<? super ApiResponse<CreateOrEditRegistrationForDeviceResponseDto>> continuation);

@HttpPut("accounts/{id}/ranking")
 Object updateAccountRanking(@PathParam("id") long id, @BodyParam UpdateAccountRankingInActivityFeedRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * Removes the device path itself, while deleteRegistrations targets only its registrations
 * collection.
 */
@HttpDelete("devices/{hardwareId}")
 Object deleteDevice(@PathParam("hardwareId") String hardwareId, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("groups/pinned")
 Object getPinnedGroups(@QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<GetPinnedGroupsResponseDto>> continuation);

@HttpPut("posts/{id}/regular")
 Object updateRegularPost(@PathParam("id") long id, @BodyParam UpdateRegularPostRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("preview")
 Object getUrlPreview(@QueryParam("url") String url, Continuation<? super ApiResponse<GetUrlPreviewResponseDto>> continuation);

@HttpPost("posts/prayer")
 Object createPrayerPost(@BodyParam CreatePrayerPostRequestDto request, Continuation<? super ApiResponse<CreatePrayerPostResponseDto>> continuation);

 /**
  * Takes no ids and no body. Seen is a separate state from read, which has its own calls.
  */
 @HttpPost("notifications/seeall")
 Object markAllNotificationsSeen(Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPost("notifications/{id}/read")
 Object markNotificationRead(@PathParam("id") long id, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPost("feed/{id}/flag")
 Object flagFeedItem(@PathParam("id") long id, @BodyParam FlagFeedItemRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("groups/featured/search")
 Object searchFeaturedGroups(@QueryParam("q") String query, @QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<SearchFeaturedGroupsResponseDto>> continuation);

/**
 * The bulletin id is a String, unlike the long ids used for posts.
 */
@HttpDelete("bulletins/{id}")
 Object deleteBulletin(@PathParam("id") String id, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPost("groups/featured/{groupId}/customizeScreenTask")
 Object createCustomizeFeaturedGroupScreenTask(@PathParam("groupId") long groupId, @BodyParam CreateCustomizeFeaturedGroupScreenTaskRequestDto request, Continuation<? super ApiResponse<CreateCustomizeFeaturedGroupScreenTaskResponseDto>> continuation);

@HttpDelete("feed/{id}/reactions")
 Object deleteReaction(@PathParam("id") long id, @QueryParam("itemKind") FeedItemKind itemKind, Continuation<? super ApiResponse<EditReactionResultDto>> continuation);

/**
 * Paged by the String cursor next, like getGroupPeople. The scope narrows which person records are
 * searched.
 */
@HttpGet("groups/{groupId}/people/search")
 Object searchGroupPeople(@PathParam("groupId") long groupId, @QueryParam("q") String query, @QueryParam("scope") PersonRecordScope scope, @QueryParam("next") String next, @QueryParam("limit") Integer limit, Continuation<? super ApiResponse<SearchPersonRecordsResponseDto>> continuation);

/**
 * Pinning is a POST with a body, though most updates in this interface use PUT.
 */
@HttpPost("groups/{groupId}/pin")
 Object updateGroupPin(@PathParam("groupId") long groupId, @BodyParam UpdateGroupPinRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("feed/{id}/replies")
 Object getReplies(@PathParam("id") long id, @QueryParam("itemKind") FeedItemKind itemKind, @QueryParam("offset") Integer offset, @QueryParam("limit") Integer limit, Continuation<? super ApiResponse<GetRepliesResponseDto>> continuation);

/**
 * Same path as getMessageReactions and deleteMessageReaction. Only the HTTP method tells them
 * apart: PUT with a body updates.
 */
@HttpPut("conversations/{conversationId}/messages/{messageId}/reactions")
 Object updateMessageReaction(@PathParam("conversationId") long conversationId, @PathParam("messageId") long messageId, @BodyParam UpdateMessageReactionRequestDto request, Continuation<? super ApiResponse<UpdateMessageReactionResponseDto>> continuation);

@HttpPut("conversations/{id}/status")
 Object setConversationStatus(@PathParam("id") long id, @BodyParam SetConversationStatusRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPost("posts/for_sale")
 Object createForSalePost(@BodyParam CreateForSalePostRequestDto request, Continuation<? super ApiResponse<CreateForSalePostResponseDto>> continuation);

/**
 * The page size here is named pageSize, not limit as in most other list calls.
 */
@HttpGet("conversations")
 Object getConversations(@QueryParam("offset") Integer offset, @QueryParam("pageSize") Integer pageSize, Continuation<? super ApiResponse<GetConversationsResponseDto>> continuation);

@HttpPost("posts/announcement")
 Object createAnnouncementPost(@BodyParam CreateAnnouncementPostRequestDto request, Continuation<? super ApiResponse<CreateAnnouncementPostResponseDto>> continuation);

 @HttpPost("presence/passive")
 Object markPresencePassive(Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpPost("posts/regular")
 Object createRegularPost(@BodyParam CreateRegularPostRequestDto request, Continuation<? super ApiResponse<CreateRegularPostResponseDto>> continuation);

/**
 * Adding recipients is a PUT with a body, and removing one is a DELETE per recipient.
 */
@HttpPut("conversations/{id}/recipients")
 Object addConversationRecipients(@PathParam("id") long id, @BodyParam AddConversationRecipientsRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * Paged by the String cursor next. seriesId is a String even though groupId is a long.
 */
@HttpGet("sermons/group/{groupId}")
 Object getSermonsInGroupSeries(@PathParam("groupId") long groupId, @QueryParam("seriesId") String seriesId, @QueryParam("next") String next, @QueryParam("limit") Integer limit, Continuation<? super ApiResponse<GetSermonsInGroupSeriesResponseDto>> continuation);

@HttpPut("posts/{id}/for_sale")
 Object updateForSalePost(@PathParam("id") long id, @BodyParam UpdateForSalePostRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("users/current")
 Object getCurrentUser(Continuation<? super ApiResponse<GetCurrentUserResponseDto>> continuation);

@HttpDelete("posts/{id}")
 Object deletePost(@PathParam("id") long id, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("groups/search")
 Object searchGroups(@QueryParam("q") String query, @QueryParam("groupSearchScope") GroupSearchScope groupSearchScope, @QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<SearchGroupsResponseDto>> continuation);

/**
 * The event is addressed by a String calendar item id, while deletePost takes a long post id.
 */
@HttpDelete("posts/events/{calendarItemId}")
 Object deleteEventPost(@PathParam("calendarItemId") String calendarItemId, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * Uses offset and pageSize like getConversations. threadId and markRead are boxed, so the
 * signature accepts null for both.
 */
@HttpGet("conversations/{id}/messages")
 Object getMessages(@PathParam("id") long id, @QueryParam("threadId") Long threadId, @QueryParam("offset") Integer offset, @QueryParam("pageSize") Integer pageSize, @QueryParam("markRead") Boolean markRead, Continuation<? super ApiResponse<GetMessagesResponseDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@HttpDelete("feed/{feedItemId}/replies/{id}/reactions")
 Object deleteReplyReaction(@PathParam("id") long id, @PathParam("feedItemId") long feedItemId, Continuation<? super ApiResponse<EditReactionResultDto>> continuation);

/**
 * groupId and calendarItemId are Strings here, though most group ids elsewhere are long. The
 * response type is Object, so no typed body is declared.
 */
@HttpPost("groups/{groupId}/events/{calendarItemId}/rsvp")
 Object rsvpToEvent(@PathParam("groupId") String groupId, @PathParam("calendarItemId") String calendarItemId, @BodyParam RsvpToEventRequestDto request, Continuation<? super ApiResponse<Object>> continuation);

/**
 * Paged by the String cursor next rather than by an offset. sortBy takes a FeedSortOrder.
 */
@HttpGet("feed")
 Object getActivityFeed(@QueryParam("limit") Integer limit, @QueryParam("next") String next, @QueryParam("sortBy") FeedSortOrder sortBy, Continuation<? super ApiResponse<GetActivityFeedResponseDto>> continuation);

 @HttpGet("conversations/{id}/recipients/presence")
 Object getConversationRecipientsWithPresence(@PathParam("id") long id, Continuation<? super ApiResponse<GetConversationRecipientsWithPresenceResponseDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@HttpGet("feed/{feedItemId}/replies/{id}/reactions")
 Object getReplyReactions(@PathParam("id") long id, @PathParam("feedItemId") long feedItemId, Continuation<? super ApiResponse<GetReactionsResultDto>> continuation);

@HttpGet("users/search")
 Object searchUsers(@QueryParam("q") String query, @QueryParam("userSearchScope") UserSearchScope userSearchScope, @QueryParam("omitCurrentUser") Boolean omitCurrentUser, @QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, Continuation<? super ApiResponse<SearchUsersResponseDto>> continuation);

/**
 * The newsletter id is a String, unlike the long ids used for posts.
 */
@HttpDelete("newsletters/{id}")
 Object deleteNewsletter(@PathParam("id") String id, Continuation<? super ApiResponse<ResponseBody>> continuation);

/**
 * Used when no conversation id exists yet. Once a conversation exists, later messages go through
 * createMessage with its id.
 */
@HttpPost("conversations/create")
 Object createFirstMessageInConversation(@BodyParam CreateFirstMessageInConversationRequestDto request, Continuation<? super ApiResponse<CreateFirstMessageInConversationResponseDto>> continuation);

@HttpPost("media/directUpload/finish")
 Object finishDirectUpload(@BodyParam FinishDirectUploadRequestDto request, Continuation<? super ApiResponse<FinishDirectUploadResponseDto>> continuation);

@HttpGet("links/{shortLink}")
 Object getShortLinkInfo(@PathParam("shortLink") String shortLink, Continuation<? super ApiResponse<GetShortLinkInfoResponseDto>> continuation);

/**
 * The response type is Object, so no typed body is declared.
 */
@HttpPost("feedback")
 Object createFeedbackRecord(@BodyParam CreateFeedbackRecordRequestDto request, Continuation<? super ApiResponse<Object>> continuation);

@HttpGet("groups")
 Object getGroups(@QueryParam("limit") Integer limit, @QueryParam("offset") Integer offset, @QueryParam("sortBy") GroupSortKind sortBy, Continuation<? super ApiResponse<GetGroupsResponseDto>> continuation);

@HttpPut("posts/{id}/prayer")
 Object updatePrayerPost(@PathParam("id") long id, @BodyParam UpdatePrayerPostRequestDto request, Continuation<? super ApiResponse<ResponseBody>> continuation);

@HttpGet("groups/featured/{groupId}/screenSettings")
 Object getFeaturedGroupScreenSettings(@PathParam("groupId") long groupId, Continuation<? super ApiResponse<GetFeaturedGroupScreenSettingsResponseDto>> continuation);
}
