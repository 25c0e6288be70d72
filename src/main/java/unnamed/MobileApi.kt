/*
 * Declares the mobile backend's HTTP endpoints as a Retrofit service interface, from which
 * Retrofit builds the implementation at runtime, so the interface holds no state. Each suspend
 * method pairs one verb with one relative URL, filling {placeholders} from @Path arguments,
 * appending @Query arguments to the query string, and sending any @Body object through the
 * converter configured on the Retrofit instance. Relative paths have no leading slash, so they
 * resolve beneath the base URL's path. Every method returns Response, so HTTP error statuses come
 * back as unsuccessful responses rather than exceptions, while transport failures are thrown from
 * the suspended call.
 */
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

public interface MobileApi {

/**
 * Both ids are placed into the path. The request carries no body parameter, and the raw
 * ResponseBody result means callers judge the outcome only from the status code.
 */
@POST("feed/{feedItemId}/replies/{replyId}/flag")
 suspend fun flagReply(@Path("feedItemId") feedItemId: Long, @Path("replyId") replyId: Long): Response<ResponseBody>

@PUT("posts/{id}/article")
 suspend fun updateArticlePost(@Path("id") id: Long, @Body request: UpdateArticlePostRequestDto?): Response<ResponseBody>

/**
 * Both path ids must identify the same message. A wrong conversationId yields a different URL,
 * even when messageId alone would be unique.
 */
@PUT("conversations/{conversationId}/messages/{messageId}")
 suspend fun updateMessage(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long, @Body request: UpdateMessageRequestDto?): Response<ResponseBody>

/**
 * When the status is not 2xx, body() returns null and the server's reply is available only through
 * errorBody().
 */
@GET("notes/{id}")
 suspend fun getNote(@Path("id") id: Long): Response<GetNoteResponseDto>

@GET("media")
 suspend fun getMedia(@Query("assetId") assetId: String?, @Query("assetJobId") assetJobId: String?): Response<GetMediaResponseDto>

/**
 * This call shares the path "conversations" with getConversations, and only the verb tells them
 * apart: POST here with the recipients in the body, GET there with paging in the query.
 */
@POST("conversations")
 suspend fun getConversationByRecipients(@Body request: GetConversationByRecipientsRequestDto?): Response<GetConversationByRecipientsResponseDto>

@GET("conversations/{conversationId}/messages/{messageId}/reactions")
 suspend fun getMessageReactions(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long): Response<GetMessageReactionResponseDto>

@POST("groups/{idOrToken}/join")
 suspend fun joinGroup(@Path("idOrToken") idOrToken: String?): Response<JoinGroupResponseDto>

/**
 * The conversation id selects the path conversations/{id}/create. The message content travels in
 * the body, and the created message comes back as a CreateMessageResponseDto.
 */
@POST("conversations/{id}/create")
 suspend fun createMessage(@Path("id") id: Long, @Body request: CreateMessageRequestDto?): Response<CreateMessageResponseDto>

@POST("touchpoints/session")
 suspend fun logSessionToTouchPoints(@Body request: LogSessionToTouchPointsRequestDto?): Response<ResponseBody>

/**
 * Unlike most conversation calls, the id here is a query parameter rather than a path segment. A
 * null id produces conversations/video/url with no query string.
 */
@GET("conversations/video/url")
 suspend fun getConversationVideoChatUrl(@Query("id") id: Long?): Response<GetConversationVideoChatUrlResponseDto>

/**
 * This call differs from ignoreGroupInvite only in its last path segment, so the same pair of
 * groupId and inviteId serves both.
 */
@POST("groups/{groupId}/invites/{inviteId}/accept")
 suspend fun acceptGroupInvite(@Path("groupId") groupId: Long, @Path("inviteId") inviteId: Long): Response<ResponseBody>

 /**
  * The call takes no parameters and marks every notification for the signed-in session. The
  * per-item form is markNotificationRead.
  */
 @POST("notifications/readall")
 suspend fun markAllNotificationsRead(): Response<ResponseBody>

/**
 * Both identifiers are strings that go into the path, so each must be non-null, and each is
 * percent-encoded separately.
 */
@GET("groups/{groupIdOrToken}/people/{personId}")
 suspend fun getGroupPerson(@Path("groupIdOrToken") groupIdOrToken: String?, @Path("personId") personId: String?): Response<GetPersonRecordResponseDto>

/**
 * This uses PATCH on one registration under a device, whereas createOrEditRegistrationForDevice
 * uses PUT on the device's registrations collection without a registration id.
 */
@PATCH("devices/{hardwareId}/registrations/{registrationId}")
 suspend fun updateRegistrationAndDevice(@Path("hardwareId") hardwareId: String?, @Path("registrationId") registrationId: String?, @Body request: UpdateRegistrationAndDeviceRequestDto?): Response<ResponseBody>

/**
 * Paging uses an opaque cursor. Pass next as null for the first page, for example
 * groups/7/people?limit=50, then pass back the cursor the previous response supplied.
 */
@GET("groups/{groupId}/people")
 suspend fun getGroupPeople(@Path("groupId") groupId: Long, @Query("next") next: String?, @Query("limit") limit: Int?): Response<GetGroupPeopleInfoResponseDto>

/**
 * Paging uses an offset. For example, getFeaturedGroups(20, 40) requests
 * groups/featured?limit=20&offset=40, which is the third page of 20.
 */
@GET("groups/featured")
 suspend fun getFeaturedGroups(@Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<GetFeaturedGroupsResponseDto>

@GET("posts/{id}")
 suspend fun getPost(@Path("id") id: Long): Response<GetPostResponseDto>

@POST("posts/article")
 suspend fun createArticlePost(@Body request: CreateArticlePostRequestDto?): Response<CreateArticlePostResponseDto>

/**
 * With markRead = true the URL ends in ?markRead=true. With null the parameter is left out
 * entirely, so the server applies its own default.
 */
@GET("conversations/{conversationId}/messages/{messageId}")
 suspend fun getMessage(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long, @Query("markRead") markRead: Boolean?): Response<GetMessageResponseDto>

@PUT("feed/{feedItemId}/replies/{id}")
 suspend fun updateReply(@Path("id") id: Long, @Path("feedItemId") feedItemId: Long, @Body request: UpdateReplyRequestDto?): Response<ResponseBody>

/**
 * This uses the same path shape as getConversation, but with a numeric id and POST, so swapping
 * the verb annotation would silently turn an archive into a fetch.
 */
@POST("conversations/{id}")
 suspend fun archiveConversation(@Path("id") id: Long): Response<ResponseBody>

@POST("feed/{id}/replies")
 suspend fun createReply(@Path("id") id: Long, @Body request: CreateReplyRequestDto?): Response<CreateReplyResponseDto>

/**
 * Every filter is optional, and null filters are omitted. For example, query "ann" with limit 10
 * gives accounts/search?q=ann&limit=10. Enum values are turned into text by the Retrofit
 * instance's string conversion, which is toString by default.
 */
@GET("accounts/search")
 suspend fun searchAccounts(@Query("q") query: String?, @Query("groupSearchScope") groupSearchScope: GroupSearchScope?, @Query("userSearchScope") userSearchScope: UserSearchScope?, @Query("omitCurrentUser") omitCurrentUser: Boolean?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<SearchAccountsResponseDto>

@DELETE("feed/{feedItemId}/replies/{id}")
 suspend fun deleteReply(@Path("id") id: Long, @Path("feedItemId") feedItemId: Long): Response<ResponseBody>

/**
 * The same numeric id can refer to different kinds of feed item, so itemKind tells the server
 * which kind is meant. getReplies and deleteReaction take the same parameter.
 */
@GET("feed/{id}/reactions")
 suspend fun getReactions(@Path("id") id: Long, @Query("itemKind") itemKind: FeedItemKind?): Response<GetReactionsResultDto>

/**
 * As with updateReply, id names the reply and feedItemId names its parent item. Binding is by
 * annotation name, not argument order.
 */
@POST("feed/{feedItemId}/replies/{id}/reactions")
 suspend fun createReplyReaction(@Path("id") id: Long, @Path("feedItemId") feedItemId: Long, @Body request: CreateReplyReactionRequestDto?): Response<EditReactionResultDto>

/**
 * Creating and deleting a reaction on a feed item both return EditReactionResultDto, so callers
 * can read the updated reaction state from either result.
 */
@POST("feed/{id}/reactions")
 suspend fun createReaction(@Path("id") id: Long, @Body request: CreateReactionRequestDto?): Response<EditReactionResultDto>

 @GET("groups/featured/inferred")
 suspend fun getInferredFeaturedGroup(): Response<GetFeaturedGroupResponseDto>

/**
 * Conversations are fetched by a string that may be an id or a token, while the message and
 * recipient calls take the numeric Long id.
 */
@GET("conversations/{idOrToken}")
 suspend fun getConversation(@Path("idOrToken") idOrToken: String?): Response<GetConversationResponseDto>

/**
 * Both paging arguments are non-null Ints, so they are always sent. For example, offset 0 and
 * limit 25 give notifications?offset=0&limit=25.
 */
@GET("notifications")
 suspend fun getNotifications(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<GetNotificationsResponseDto>

@POST("groups/{groupId}/interaction")
 suspend fun createPersonInteraction(@Path("groupId") groupId: Long, @Body request: CreatePersonInteractionRequestDto?): Response<ResponseBody>

/**
 * This removes the registrations under a device, while deleteDevice targets the device path
 * itself. Both take the hardware id as an encoded path string.
 */
@DELETE("devices/{hardwareId}/registrations")
 suspend fun deleteRegistrations(@Path("hardwareId") hardwareId: String?): Response<ResponseBody>

 @GET("users/current/singleUseSignInToken")
 suspend fun getSingleUseSignInToken(): Response<GetCurrentUserSingleUseSignInTokenResponseDto>

 /**
  * The two nullable paging values work like those of getFeaturedGroups: whichever is null is left
  * out of the query string.
  */
 @GET("users/current/groups/invites")
suspend fun getGroupInvitesForCurrentUser(@Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<GetGroupInvitesForCurrentUserResponseDto>

@POST("groups/{groupId}/invites/{inviteId}/ignore")
 suspend fun ignoreGroupInvite(@Path("groupId") groupId: Long, @Path("inviteId") inviteId: Long): Response<ResponseBody>

/**
 * The offset and limit page the recipient list. getConversationRecipientsWithPresence, further
 * down, takes no paging arguments.
 */
@GET("conversations/{id}/recipients")
 suspend fun getConversationRecipients(@Path("id") id: Long, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<GetConversationRecipientsResponseDto>

@PUT("posts/{id}/announcement")
 suspend fun updateAnnouncementPost(@Path("id") id: Long, @Body request: UpdateAnnouncementPostRequestDto?): Response<ResponseBody>

 /**
  * The call takes no conversation id, so it applies to every conversation at once.
  */
 @POST("conversations/read")
 suspend fun markConversationsRead(): Response<ResponseBody>

@DELETE("conversations/{conversationId}/messages/{messageId}")
 suspend fun deleteMessage(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long): Response<ResponseBody>

/**
 * The deleteId path value names the recipient to remove, and id names the conversation.
 * addConversationRecipients adds recipients through PUT on the parent path.
 */
@DELETE("conversations/{id}/recipients/{deleteId}")
 suspend fun removeConversationRecipient(@Path("id") id: Long, @Path("deleteId") deleteId: Long): Response<ResponseBody>

 @GET("counts")
 suspend fun getCounts(): Response<GetCountsResponseDto>

@GET("accounts/{idOrToken}")
 suspend fun getAccount(@Path("idOrToken") idOrToken: String?): Response<GetAccountResponseDto>

 /**
  * The call takes no arguments and returns a CreateDirectUploadResponseDto. Its counterpart,
  * finishDirectUpload, takes a FinishDirectUploadRequestDto in its body.
  */
 @POST("media/directUpload/start")
 suspend fun startDirectUpload(): Response<CreateDirectUploadResponseDto>

@DELETE("notes/{id}")
 suspend fun deleteNote(@Path("id") id: Long): Response<ResponseBody>

/**
 * A DELETE request has no body here, so the reaction text to remove travels as a percent-encoded
 * query parameter. With null the parameter is omitted.
 */
@DELETE("conversations/{conversationId}/messages/{messageId}/reactions")
 suspend fun deleteMessageReaction(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long, @Query("textReaction") textReaction: String?): Response<DeleteMessageReactionResponseDto>

/**
 * PUT to the collection path handles both creating and editing a registration. The server's result
 * comes back as a CreateOrEditRegistrationForDeviceResponseDto.
 */
@PUT("devices/{hardwareId}/registrations")
 suspend fun createOrEditRegistrationForDevice(@Path("hardwareId") hardwareId: String?, @Body request: CreateOrEditRegistrationForDeviceRequestDto?): Response<CreateOrEditRegistrationForDeviceResponseDto>

@PUT("accounts/{id}/ranking")
 suspend fun updateAccountRanking(@Path("id") id: Long, @Body request: UpdateAccountRankingInActivityFeedRequestDto?): Response<ResponseBody>

@DELETE("devices/{hardwareId}")
 suspend fun deleteDevice(@Path("hardwareId") hardwareId: String?): Response<ResponseBody>

@GET("groups/pinned")
 suspend fun getPinnedGroups(@Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<GetPinnedGroupsResponseDto>

@PUT("posts/{id}/regular")
 suspend fun updateRegularPost(@Path("id") id: Long, @Body request: UpdateRegularPostRequestDto?): Response<ResponseBody>

/**
 * The target address is sent as a query value, so Retrofit percent-encodes characters such as '&',
 * '?' and '=' inside it, keeping them from splitting the outer query.
 */
@GET("preview")
 suspend fun getUrlPreview(@Query("url") url: String?): Response<GetUrlPreviewResponseDto>

@POST("posts/prayer")
 suspend fun createPrayerPost(@Body request: CreatePrayerPostRequestDto?): Response<CreatePrayerPostResponseDto>

 /**
  * This differs from markAllNotificationsRead only in its path, seeall instead of readall. Neither
  * call takes parameters.
  */
 @POST("notifications/seeall")
 suspend fun markAllNotificationsSeen(): Response<ResponseBody>

@POST("notifications/{id}/read")
 suspend fun markNotificationRead(@Path("id") id: Long): Response<ResponseBody>

@POST("feed/{id}/flag")
 suspend fun flagFeedItem(@Path("id") id: Long, @Body request: FlagFeedItemRequestDto?): Response<ResponseBody>

@GET("groups/featured/search")
 suspend fun searchFeaturedGroups(@Query("q") query: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<SearchFeaturedGroupsResponseDto>

/**
 * Bulletins, newsletters and event posts are deleted by String ids, whereas ordinary posts and
 * notes use Long ids.
 */
@DELETE("bulletins/{id}")
 suspend fun deleteBulletin(@Path("id") id: String?): Response<ResponseBody>

@POST("groups/featured/{groupId}/customizeScreenTask")
 suspend fun createCustomizeFeaturedGroupScreenTask(@Path("groupId") groupId: Long, @Body request: CreateCustomizeFeaturedGroupScreenTaskRequestDto?): Response<CreateCustomizeFeaturedGroupScreenTaskResponseDto>

@DELETE("feed/{id}/reactions")
 suspend fun deleteReaction(@Path("id") id: Long, @Query("itemKind") itemKind: FeedItemKind?): Response<EditReactionResultDto>

/**
 * The search pages with a cursor like getGroupPeople. The scope enum narrows which person records
 * match, and any null argument is dropped from the query.
 */
@GET("groups/{groupId}/people/search")
 suspend fun searchGroupPeople(@Path("groupId") groupId: Long, @Query("q") query: String?, @Query("scope") scope: PersonRecordScope?, @Query("next") next: String?, @Query("limit") limit: Int?): Response<SearchPersonRecordsResponseDto>

@POST("groups/{groupId}/pin")
 suspend fun updateGroupPin(@Path("groupId") groupId: Long, @Body request: UpdateGroupPinRequestDto?): Response<ResponseBody>

/**
 * The replies are paged by offset and limit. itemKind selects which kind of feed item the id
 * refers to, the same parameter that getReactions takes.
 */
@GET("feed/{id}/replies")
 suspend fun getReplies(@Path("id") id: Long, @Query("itemKind") itemKind: FeedItemKind?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Response<GetRepliesResponseDto>

/**
 * PUT updates a message reaction and returns an UpdateMessageReactionResponseDto. Removing one
 * goes through deleteMessageReaction, which sends the text as a query value.
 */
@PUT("conversations/{conversationId}/messages/{messageId}/reactions")
 suspend fun updateMessageReaction(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long, @Body request: UpdateMessageReactionRequestDto?): Response<UpdateMessageReactionResponseDto>

@PUT("conversations/{id}/status")
 suspend fun setConversationStatus(@Path("id") id: Long, @Body request: SetConversationStatusRequestDto?): Response<ResponseBody>

@POST("posts/for_sale")
 suspend fun createForSalePost(@Body request: CreateForSalePostRequestDto?): Response<CreateForSalePostResponseDto>

/**
 * Conversation lists name their page length pageSize, not limit, so copying another method's
 * paging parameters here would send a name that differs from this method's.
 */
@GET("conversations")
 suspend fun getConversations(@Query("offset") offset: Int?, @Query("pageSize") pageSize: Int?): Response<GetConversationsResponseDto>

@POST("posts/announcement")
 suspend fun createAnnouncementPost(@Body request: CreateAnnouncementPostRequestDto?): Response<CreateAnnouncementPostResponseDto>

 @POST("presence/passive")
 suspend fun markPresencePassive(): Response<ResponseBody>

@POST("posts/regular")
 suspend fun createRegularPost(@Body request: CreateRegularPostRequestDto?): Response<CreateRegularPostResponseDto>

@PUT("conversations/{id}/recipients")
 suspend fun addConversationRecipients(@Path("id") id: Long, @Body request: AddConversationRecipientsRequestDto?): Response<ResponseBody>

/**
 * The sermon list pages with a next cursor. seriesId narrows the results to one series, and with
 * null the parameter is omitted.
 */
@GET("sermons/group/{groupId}")
 suspend fun getSermonsInGroupSeries(@Path("groupId") groupId: Long, @Query("seriesId") seriesId: String?, @Query("next") next: String?, @Query("limit") limit: Int?): Response<GetSermonsInGroupSeriesResponseDto>

@PUT("posts/{id}/for_sale")
 suspend fun updateForSalePost(@Path("id") id: Long, @Body request: UpdateForSalePostRequestDto?): Response<ResponseBody>

@GET("users/current")
 suspend fun getCurrentUser(): Response<GetCurrentUserResponseDto>

/**
 * Regular, article, prayer, announcement and for-sale posts share this delete by Long id. Event
 * posts use deleteEventPost with a calendar item id.
 */
@DELETE("posts/{id}")
 suspend fun deletePost(@Path("id") id: Long): Response<ResponseBody>

@GET("groups/search")
 suspend fun searchGroups(@Query("q") query: String?, @Query("groupSearchScope") groupSearchScope: GroupSearchScope?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<SearchGroupsResponseDto>

@DELETE("posts/events/{calendarItemId}")
 suspend fun deleteEventPost(@Path("calendarItemId") calendarItemId: String?): Response<ResponseBody>

/**
 * threadId is optional. When it is null, the request carries only the offset, pageSize and
 * markRead values that are present.
 */
@GET("conversations/{id}/messages")
 suspend fun getMessages(@Path("id") id: Long, @Query("threadId") threadId: Long?, @Query("offset") offset: Int?, @Query("pageSize") pageSize: Int?, @Query("markRead") markRead: Boolean?): Response<GetMessagesResponseDto>

@DELETE("feed/{feedItemId}/replies/{id}/reactions")
 suspend fun deleteReplyReaction(@Path("id") id: Long, @Path("feedItemId") feedItemId: Long): Response<EditReactionResultDto>

/**
 * Both path values are strings, unlike the Long group ids elsewhere. The response is typed as Any,
 * so callers get no DTO shape and rely mainly on the status code.
 */
@POST("groups/{groupId}/events/{calendarItemId}/rsvp")
 suspend fun rsvpToEvent(@Path("groupId") groupId: String?, @Path("calendarItemId") calendarItemId: String?, @Body request: RsvpToEventRequestDto?): Response<Any>

/**
 * The feed pages with a cursor. Pass next as null for the first page, for example
 * feed?limit=20&sortBy=..., and sortBy is left out when null.
 */
@GET("feed")
 suspend fun getActivityFeed(@Query("limit") limit: Int?, @Query("next") next: String?, @Query("sortBy") sortBy: FeedSortOrder?): Response<GetActivityFeedResponseDto>

 @GET("conversations/{id}/recipients/presence")
 suspend fun getConversationRecipientsWithPresence(@Path("id") id: Long): Response<GetConversationRecipientsWithPresenceResponseDto>

/**
 * Reactions on a reply are read from the reply's own reactions path. Unlike getReactions, no
 * itemKind is sent.
 */
@GET("feed/{feedItemId}/replies/{id}/reactions")
 suspend fun getReplyReactions(@Path("id") id: Long, @Path("feedItemId") feedItemId: Long): Response<GetReactionsResultDto>

@GET("users/search")
 suspend fun searchUsers(@Query("q") query: String?, @Query("userSearchScope") userSearchScope: UserSearchScope?, @Query("omitCurrentUser") omitCurrentUser: Boolean?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<SearchUsersResponseDto>

@DELETE("newsletters/{id}")
 suspend fun deleteNewsletter(@Path("id") id: String?): Response<ResponseBody>

/**
 * This starts a conversation by sending its first message in one POST, as opposed to
 * createMessage, which needs an existing conversation id.
 */
@POST("conversations/create")
 suspend fun createFirstMessageInConversation(@Body request: CreateFirstMessageInConversationRequestDto?): Response<CreateFirstMessageInConversationResponseDto>

@POST("media/directUpload/finish")
 suspend fun finishDirectUpload(@Body request: FinishDirectUploadRequestDto?): Response<FinishDirectUploadResponseDto>

@GET("links/{shortLink}")
 suspend fun getShortLinkInfo(@Path("shortLink") shortLink: String?): Response<GetShortLinkInfoResponseDto>

/**
 * Like rsvpToEvent, the result is typed as Any, so only the status code and whatever the converter
 * produces are available to callers.
 */
@POST("feedback")
 suspend fun createFeedbackRecord(@Body request: CreateFeedbackRecordRequestDto?): Response<Any>

/**
 * Groups are paged by limit and offset, and an optional sortBy enum sets the order. Each null
 * argument is simply omitted from the URL.
 */
@GET("groups")
 suspend fun getGroups(@Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("sortBy") sortBy: GroupSortKind?): Response<GetGroupsResponseDto>

@PUT("posts/{id}/prayer")
 suspend fun updatePrayerPost(@Path("id") id: Long, @Body request: UpdatePrayerPostRequestDto?): Response<ResponseBody>

@GET("groups/featured/{groupId}/screenSettings")
 suspend fun getFeaturedGroupScreenSettings(@Path("groupId") groupId: Long): Response<GetFeaturedGroupScreenSettingsResponseDto>
}
