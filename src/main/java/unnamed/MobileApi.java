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
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
@POST("feed/{feedItemId}/replies/{replyId}/flag")
 Object flagReply(@Path("feedItemId") long feedItemId, @Path("replyId") long replyId, Continuation<? super Response<ResponseBody>> continuation);

@PUT("posts/{id}/article")
 Object updateArticlePost(@Path("id") long id, @Body UpdateArticlePostRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@PUT("conversations/{conversationId}/messages/{messageId}")
 Object updateMessage(@Path("conversationId") long conversationId, @Path("messageId") long messageId, @Body UpdateMessageRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@GET("notes/{id}")
 Object getNote(@Path("id") long id, Continuation<? super Response<GetNoteResponseDto>> continuation);

/**
 * Both values go in the query string as Strings. The path carries no media id.
 */
@GET("media")
 Object getMedia(@Query("assetId") String assetId, @Query("assetJobId") String assetJobId, Continuation<? super Response<GetMediaResponseDto>> continuation);

/**
 * Finding a conversation by its recipients is a POST to the bare conversations path, with the
 * recipients in the request body rather than in the query string.
 */
@POST("conversations")
 Object getConversationByRecipients(@Body GetConversationByRecipientsRequestDto request, Continuation<? super Response<GetConversationByRecipientsResponseDto>> continuation);

@GET("conversations/{conversationId}/messages/{messageId}/reactions")
 Object getMessageReactions(@Path("conversationId") long conversationId, @Path("messageId") long messageId, Continuation<? super Response<GetMessageReactionResponseDto>> continuation);

/**
 * Takes a String so that either a numeric id or a token fits. Other group calls here take a long
 * groupId.
 */
@POST("groups/{idOrToken}/join")
 Object joinGroup(@Path("idOrToken") String idOrToken, Continuation<? super Response<JoinGroupResponseDto>> continuation);

/**
 * The literal segment "create" follows the conversation id here. createFirstMessageInConversation
 * posts to conversations/create, which has no id.
 */
@POST("conversations/{id}/create")
 Object createMessage(@Path("id") long id, @Body CreateMessageRequestDto request, Continuation<? super Response<CreateMessageResponseDto>> continuation);

@POST("touchpoints/session")
 Object logSessionToTouchPoints(@Body LogSessionToTouchPointsRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

/**
 * The conversation id goes in the query string, not the path, and is a boxed Long, so the
 * signature also accepts null.
 */
@GET("conversations/video/url")
 Object getConversationVideoChatUrl(@Query("id") Long id, Continuation<? super Response<GetConversationVideoChatUrlResponseDto>> continuation);

@POST("groups/{groupId}/invites/{inviteId}/accept")
 Object acceptGroupInvite(@Path("groupId") long groupId, @Path("inviteId") long inviteId, Continuation<? super Response<ResponseBody>> continuation);

 /**
  * Takes no ids and no body. Marking read is a separate call from markAllNotificationsSeen.
  */
 @POST("notifications/readall")
 Object markAllNotificationsRead(Continuation<? super Response<ResponseBody>> continuation);

@GET("groups/{groupIdOrToken}/people/{personId}")
 Object getGroupPerson(@Path("groupIdOrToken") String groupIdOrToken, @Path("personId") String personId, Continuation<? super Response<GetPersonRecordResponseDto>> continuation);

/**
 * PATCH addresses one registration under one hardware id. Both ids are Strings.
 */
@PATCH("devices/{hardwareId}/registrations/{registrationId}")
 Object updateRegistrationAndDevice(@Path("hardwareId") String hardwareId, @Path("registrationId") String registrationId, @Body UpdateRegistrationAndDeviceRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

/**
 * Paged by a String cursor named next plus a limit, not by a numeric offset.
 */
@GET("groups/{groupId}/people")
 Object getGroupPeople(@Path("groupId") long groupId, @Query("next") String next, @Query("limit") Integer limit, Continuation<? super Response<GetGroupPeopleInfoResponseDto>> continuation);

@GET("groups/featured")
 Object getFeaturedGroups(@Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<GetFeaturedGroupsResponseDto>> continuation);

@GET("posts/{id}")
 Object getPost(@Path("id") long id, Continuation<? super Response<GetPostResponseDto>> continuation);

@POST("posts/article")
 Object createArticlePost(@Body CreateArticlePostRequestDto request, Continuation<? super Response<CreateArticlePostResponseDto>> continuation);

/**
 * markRead is a boxed Boolean sent as a query value, so the signature accepts null as well as true
 * or false.
 */
@GET("conversations/{conversationId}/messages/{messageId}")
 Object getMessage(@Path("conversationId") long conversationId, @Path("messageId") long messageId, @Query("markRead") Boolean markRead, Continuation<? super Response<GetMessageResponseDto>> continuation);

/**
 * The reply id comes first and the feed item id second, the reverse of the path order. Both are
 * long, so passing them the other way round still compiles.
 */
@PUT("feed/{feedItemId}/replies/{id}")
 Object updateReply(@Path("id") long id, @Path("feedItemId") long feedItemId, @Body UpdateReplyRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

/**
 * Archiving is a POST with no body to the conversation's own path. A GET on the same path is
 * getConversation, which takes a string id or token instead of a long.
 */
@POST("conversations/{id}")
 Object archiveConversation(@Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

@POST("feed/{id}/replies")
 Object createReply(@Path("id") long id, @Body CreateReplyRequestDto request, Continuation<? super Response<CreateReplyResponseDto>> continuation);

@GET("accounts/search")
 Object searchAccounts(@Query("q") String query, @Query("groupSearchScope") GroupSearchScope groupSearchScope, @Query("userSearchScope") UserSearchScope userSearchScope, @Query("omitCurrentUser") Boolean omitCurrentUser, @Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<SearchAccountsResponseDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@DELETE("feed/{feedItemId}/replies/{id}")
 Object deleteReply(@Path("id") long id, @Path("feedItemId") long feedItemId, Continuation<? super Response<ResponseBody>> continuation);

/**
 * The feed id is sent together with an itemKind, and the same pairing is used by deleteReaction
 * and getReplies.
 */
@GET("feed/{id}/reactions")
 Object getReactions(@Path("id") long id, @Query("itemKind") FeedItemKind itemKind, Continuation<? super Response<GetReactionsResultDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@POST("feed/{feedItemId}/replies/{id}/reactions")
 Object createReplyReaction(@Path("id") long id, @Path("feedItemId") long feedItemId, @Body CreateReplyReactionRequestDto request, Continuation<? super Response<EditReactionResultDto>> continuation);

/**
 * Takes no itemKind query value, unlike getReactions and deleteReaction on the same path.
 */
@POST("feed/{id}/reactions")
 Object createReaction(@Path("id") long id, @Body CreateReactionRequestDto request, Continuation<? super Response<EditReactionResultDto>> continuation);

 @GET("groups/featured/inferred")
 Object getInferredFeaturedGroup(Continuation<? super Response<GetFeaturedGroupResponseDto>> continuation);

/**
 * Takes a String so that either a numeric id or a token fits. Callers holding a long id must
 * convert it.
 */
@GET("conversations/{idOrToken}")
 Object getConversation(@Path("idOrToken") String idOrToken, Continuation<? super Response<GetConversationResponseDto>> continuation);

/**
 * Offset and limit are primitive ints here, unlike the boxed Integers elsewhere. Callers must
 * always supply both and cannot pass null.
 */
@GET("notifications")
 Object getNotifications(@Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<GetNotificationsResponseDto>> continuation);

@POST("groups/{groupId}/interaction")
 Object createPersonInteraction(@Path("groupId") long groupId, @Body CreatePersonInteractionRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

/**
 * Targets the whole registrations collection of one hardware id, not a single registration.
 */
@DELETE("devices/{hardwareId}/registrations")
 Object deleteRegistrations(@Path("hardwareId") String hardwareId, Continuation<? super Response<ResponseBody>> continuation);

 @GET("users/current/singleUseSignInToken")
 Object getSingleUseSignInToken(Continuation<? super Response<GetCurrentUserSingleUseSignInTokenResponseDto>> continuation);

 @GET("users/current/groups/invites")
Object getGroupInvitesForCurrentUser(@Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<GetGroupInvitesForCurrentUserResponseDto>> continuation);

@POST("groups/{groupId}/invites/{inviteId}/ignore")
 Object ignoreGroupInvite(@Path("groupId") long groupId, @Path("inviteId") long inviteId, Continuation<? super Response<ResponseBody>> continuation);

@GET("conversations/{id}/recipients")
 Object getConversationRecipients(@Path("id") long id, @Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<GetConversationRecipientsResponseDto>> continuation);

@PUT("posts/{id}/announcement")
 Object updateAnnouncementPost(@Path("id") long id, @Body UpdateAnnouncementPostRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

 /**
  * Takes no conversation ids and no body.
  */
 @POST("conversations/read")
 Object markConversationsRead(Continuation<? super Response<ResponseBody>> continuation);

@DELETE("conversations/{conversationId}/messages/{messageId}")
 Object deleteMessage(@Path("conversationId") long conversationId, @Path("messageId") long messageId, Continuation<? super Response<ResponseBody>> continuation);

/**
 * id is the conversation and deleteId is the recipient being removed. Both are long, so swapping
 * them still compiles.
 */
@DELETE("conversations/{id}/recipients/{deleteId}")
 Object removeConversationRecipient(@Path("id") long id, @Path("deleteId") long deleteId, Continuation<? super Response<ResponseBody>> continuation);

 @GET("counts")
 Object getCounts(Continuation<? super Response<GetCountsResponseDto>> continuation);

@GET("accounts/{idOrToken}")
 Object getAccount(@Path("idOrToken") String idOrToken, Continuation<? super Response<GetAccountResponseDto>> continuation);

 /**
  * First half of the direct upload pair. It takes no body, and finishDirectUpload under the same
  * prefix completes it with a request body.
  */
 @POST("media/directUpload/start")
 Object startDirectUpload(Continuation<? super Response<CreateDirectUploadResponseDto>> continuation);

@DELETE("notes/{id}")
 Object deleteNote(@Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

/**
 * The reaction to remove is chosen by its text in the query string. The path carries no reaction
 * id.
 */
@DELETE("conversations/{conversationId}/messages/{messageId}/reactions")
 Object deleteMessageReaction(@Path("conversationId") long conversationId, @Path("messageId") long messageId, @Query("textReaction") String textReaction, Continuation<? super Response<DeleteMessageReactionResponseDto>> continuation);

/**
 * A PUT to the device's registrations collection, named to create or edit a registration. Compare
 * deleteRegistrations on the same path.
 */
@PUT("devices/{hardwareId}/registrations")
 Object createOrEditRegistrationForDevice(@Path("hardwareId") String hardwareId, @Body CreateOrEditRegistrationForDeviceRequestDto request, Continuation<? super Response<CreateOrEditRegistrationForDeviceResponseDto>> continuation);

@PUT("accounts/{id}/ranking")
 Object updateAccountRanking(@Path("id") long id, @Body UpdateAccountRankingInActivityFeedRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

/**
 * Removes the device path itself, while deleteRegistrations targets only its registrations
 * collection.
 */
@DELETE("devices/{hardwareId}")
 Object deleteDevice(@Path("hardwareId") String hardwareId, Continuation<? super Response<ResponseBody>> continuation);

@GET("groups/pinned")
 Object getPinnedGroups(@Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<GetPinnedGroupsResponseDto>> continuation);

@PUT("posts/{id}/regular")
 Object updateRegularPost(@Path("id") long id, @Body UpdateRegularPostRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@GET("preview")
 Object getUrlPreview(@Query("url") String url, Continuation<? super Response<GetUrlPreviewResponseDto>> continuation);

@POST("posts/prayer")
 Object createPrayerPost(@Body CreatePrayerPostRequestDto request, Continuation<? super Response<CreatePrayerPostResponseDto>> continuation);

 /**
  * Takes no ids and no body. Seen is a separate state from read, which has its own calls.
  */
 @POST("notifications/seeall")
 Object markAllNotificationsSeen(Continuation<? super Response<ResponseBody>> continuation);

@POST("notifications/{id}/read")
 Object markNotificationRead(@Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

@POST("feed/{id}/flag")
 Object flagFeedItem(@Path("id") long id, @Body FlagFeedItemRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@GET("groups/featured/search")
 Object searchFeaturedGroups(@Query("q") String query, @Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<SearchFeaturedGroupsResponseDto>> continuation);

/**
 * The bulletin id is a String, unlike the long ids used for posts.
 */
@DELETE("bulletins/{id}")
 Object deleteBulletin(@Path("id") String id, Continuation<? super Response<ResponseBody>> continuation);

@POST("groups/featured/{groupId}/customizeScreenTask")
 Object createCustomizeFeaturedGroupScreenTask(@Path("groupId") long groupId, @Body CreateCustomizeFeaturedGroupScreenTaskRequestDto request, Continuation<? super Response<CreateCustomizeFeaturedGroupScreenTaskResponseDto>> continuation);

@DELETE("feed/{id}/reactions")
 Object deleteReaction(@Path("id") long id, @Query("itemKind") FeedItemKind itemKind, Continuation<? super Response<EditReactionResultDto>> continuation);

/**
 * Paged by the String cursor next, like getGroupPeople. The scope narrows which person records are
 * searched.
 */
@GET("groups/{groupId}/people/search")
 Object searchGroupPeople(@Path("groupId") long groupId, @Query("q") String query, @Query("scope") PersonRecordScope scope, @Query("next") String next, @Query("limit") Integer limit, Continuation<? super Response<SearchPersonRecordsResponseDto>> continuation);

/**
 * Pinning is a POST with a body, though most updates in this interface use PUT.
 */
@POST("groups/{groupId}/pin")
 Object updateGroupPin(@Path("groupId") long groupId, @Body UpdateGroupPinRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@GET("feed/{id}/replies")
 Object getReplies(@Path("id") long id, @Query("itemKind") FeedItemKind itemKind, @Query("offset") Integer offset, @Query("limit") Integer limit, Continuation<? super Response<GetRepliesResponseDto>> continuation);

/**
 * Same path as getMessageReactions and deleteMessageReaction. Only the HTTP method tells them
 * apart: PUT with a body updates.
 */
@PUT("conversations/{conversationId}/messages/{messageId}/reactions")
 Object updateMessageReaction(@Path("conversationId") long conversationId, @Path("messageId") long messageId, @Body UpdateMessageReactionRequestDto request, Continuation<? super Response<UpdateMessageReactionResponseDto>> continuation);

@PUT("conversations/{id}/status")
 Object setConversationStatus(@Path("id") long id, @Body SetConversationStatusRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@POST("posts/for_sale")
 Object createForSalePost(@Body CreateForSalePostRequestDto request, Continuation<? super Response<CreateForSalePostResponseDto>> continuation);

/**
 * The page size here is named pageSize, not limit as in most other list calls.
 */
@GET("conversations")
 Object getConversations(@Query("offset") Integer offset, @Query("pageSize") Integer pageSize, Continuation<? super Response<GetConversationsResponseDto>> continuation);

@POST("posts/announcement")
 Object createAnnouncementPost(@Body CreateAnnouncementPostRequestDto request, Continuation<? super Response<CreateAnnouncementPostResponseDto>> continuation);

 @POST("presence/passive")
 Object markPresencePassive(Continuation<? super Response<ResponseBody>> continuation);

@POST("posts/regular")
 Object createRegularPost(@Body CreateRegularPostRequestDto request, Continuation<? super Response<CreateRegularPostResponseDto>> continuation);

/**
 * Adding recipients is a PUT with a body, and removing one is a DELETE per recipient.
 */
@PUT("conversations/{id}/recipients")
 Object addConversationRecipients(@Path("id") long id, @Body AddConversationRecipientsRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

/**
 * Paged by the String cursor next. seriesId is a String even though groupId is a long.
 */
@GET("sermons/group/{groupId}")
 Object getSermonsInGroupSeries(@Path("groupId") long groupId, @Query("seriesId") String seriesId, @Query("next") String next, @Query("limit") Integer limit, Continuation<? super Response<GetSermonsInGroupSeriesResponseDto>> continuation);

@PUT("posts/{id}/for_sale")
 Object updateForSalePost(@Path("id") long id, @Body UpdateForSalePostRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@GET("users/current")
 Object getCurrentUser(Continuation<? super Response<GetCurrentUserResponseDto>> continuation);

@DELETE("posts/{id}")
 Object deletePost(@Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

@GET("groups/search")
 Object searchGroups(@Query("q") String query, @Query("groupSearchScope") GroupSearchScope groupSearchScope, @Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<SearchGroupsResponseDto>> continuation);

/**
 * The event is addressed by a String calendar item id, while deletePost takes a long post id.
 */
@DELETE("posts/events/{calendarItemId}")
 Object deleteEventPost(@Path("calendarItemId") String calendarItemId, Continuation<? super Response<ResponseBody>> continuation);

/**
 * Uses offset and pageSize like getConversations. threadId and markRead are boxed, so the
 * signature accepts null for both.
 */
@GET("conversations/{id}/messages")
 Object getMessages(@Path("id") long id, @Query("threadId") Long threadId, @Query("offset") Integer offset, @Query("pageSize") Integer pageSize, @Query("markRead") Boolean markRead, Continuation<? super Response<GetMessagesResponseDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@DELETE("feed/{feedItemId}/replies/{id}/reactions")
 Object deleteReplyReaction(@Path("id") long id, @Path("feedItemId") long feedItemId, Continuation<? super Response<EditReactionResultDto>> continuation);

/**
 * groupId and calendarItemId are Strings here, though most group ids elsewhere are long. The
 * response type is Object, so no typed body is declared.
 */
@POST("groups/{groupId}/events/{calendarItemId}/rsvp")
 Object rsvpToEvent(@Path("groupId") String groupId, @Path("calendarItemId") String calendarItemId, @Body RsvpToEventRequestDto request, Continuation<? super Response<Object>> continuation);

/**
 * Paged by the String cursor next rather than by an offset. sortBy takes a FeedSortOrder.
 */
@GET("feed")
 Object getActivityFeed(@Query("limit") Integer limit, @Query("next") String next, @Query("sortBy") FeedSortOrder sortBy, Continuation<? super Response<GetActivityFeedResponseDto>> continuation);

 @GET("conversations/{id}/recipients/presence")
 Object getConversationRecipientsWithPresence(@Path("id") long id, Continuation<? super Response<GetConversationRecipientsWithPresenceResponseDto>> continuation);

/**
 * Reply id first, feed item id second, as in updateReply.
 */
@GET("feed/{feedItemId}/replies/{id}/reactions")
 Object getReplyReactions(@Path("id") long id, @Path("feedItemId") long feedItemId, Continuation<? super Response<GetReactionsResultDto>> continuation);

@GET("users/search")
 Object searchUsers(@Query("q") String query, @Query("userSearchScope") UserSearchScope userSearchScope, @Query("omitCurrentUser") Boolean omitCurrentUser, @Query("limit") Integer limit, @Query("offset") Integer offset, Continuation<? super Response<SearchUsersResponseDto>> continuation);

/**
 * The newsletter id is a String, unlike the long ids used for posts.
 */
@DELETE("newsletters/{id}")
 Object deleteNewsletter(@Path("id") String id, Continuation<? super Response<ResponseBody>> continuation);

/**
 * Used when no conversation id exists yet. Once a conversation exists, later messages go through
 * createMessage with its id.
 */
@POST("conversations/create")
 Object createFirstMessageInConversation(@Body CreateFirstMessageInConversationRequestDto request, Continuation<? super Response<CreateFirstMessageInConversationResponseDto>> continuation);

@POST("media/directUpload/finish")
 Object finishDirectUpload(@Body FinishDirectUploadRequestDto request, Continuation<? super Response<FinishDirectUploadResponseDto>> continuation);

@GET("links/{shortLink}")
 Object getShortLinkInfo(@Path("shortLink") String shortLink, Continuation<? super Response<GetShortLinkInfoResponseDto>> continuation);

/**
 * The response type is Object, so no typed body is declared.
 */
@POST("feedback")
 Object createFeedbackRecord(@Body CreateFeedbackRecordRequestDto request, Continuation<? super Response<Object>> continuation);

@GET("groups")
 Object getGroups(@Query("limit") Integer limit, @Query("offset") Integer offset, @Query("sortBy") GroupSortKind sortBy, Continuation<? super Response<GetGroupsResponseDto>> continuation);

@PUT("posts/{id}/prayer")
 Object updatePrayerPost(@Path("id") long id, @Body UpdatePrayerPostRequestDto request, Continuation<? super Response<ResponseBody>> continuation);

@GET("groups/featured/{groupId}/screenSettings")
 Object getFeaturedGroupScreenSettings(@Path("groupId") long groupId, Continuation<? super Response<GetFeaturedGroupScreenSettingsResponseDto>> continuation);
}
