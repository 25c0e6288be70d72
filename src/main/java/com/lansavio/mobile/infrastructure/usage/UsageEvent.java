/*
 * Lists the usage events the app can report, each holding a fixed display string. Constants sit in
 * blank-line-separated groups sharing an identifier prefix, and the string is typed out as the
 * rest of the identifier in words, so ACTIVITY_FEED_COPY_TEXT carries "Copy Text"; the strings are
 * literals, not derived, and casing or hyphens such as "In-App" are kept exactly as written.
 */
package com.lansavio.mobile.infrastructure.usage;

/**
 * Usage events, each with its event name.
 */
public enum UsageEvent {
    
    /**
     * Thirteen feed events; since the strings drop the prefix, "Copy Reply" and "Copy Text" on
     * their own do not say the feed was the source.
     */
    ACTIVITY_FEED_ADD_REPLY_MENTION("Add Reply Mention"),
    ACTIVITY_FEED_CHOOSE_REACTION("Choose Reaction"),
    ACTIVITY_FEED_COPY_REPLY("Copy Reply"),
    ACTIVITY_FEED_COPY_TEXT("Copy Text"),
    ACTIVITY_FEED_CREATE_REPLY("Create Reply"),
    ACTIVITY_FEED_DELETE_REPLY("Delete Reply"),
    ACTIVITY_FEED_FLAG_FEED_ITEM("Flag Feed Item"),
    ACTIVITY_FEED_FLAG_REPLY("Flag Reply"),
    ACTIVITY_FEED_LESS_FROM_DESTINATION("Less From Destination"),
    ACTIVITY_FEED_MORE_FROM_DESTINATION("More From Destination"),
    ACTIVITY_FEED_MUTE_DESTINATION("Mute Destination"),
    ACTIVITY_FEED_SAVE_REPLY_EDITS("Save Reply Edits"),
    ACTIVITY_FEED_SHOW_REPLY_MENTION_PICKER("Show Reply Mention Picker"),

    /**
     * A one-constant group; sharing a bulletin is SHARING_SHARE_BULLETIN further down, not a
     * member here.
     */
    BULLETINS_DELETE_BULLETIN("Delete Bulletin"),

    /**
     * Strings keep any words after the prefix, even repeated ones:
     * CHURCH_TAB_CHURCH_WEBSITE_LOADED becomes "Church Website Loaded", and lowercase "a" and
     * "for" stay lowercase.
     */
    CHURCH_TAB_ASSOCIATE_WITH_A_CHURCH_GROUP("Associate with a Church Group"),
    CHURCH_TAB_CHOOSE_SECTION("Choose Section"),
    CHURCH_TAB_CHURCH_GROUP_DOES_NOT_HAVE_A_WEBSITE_SET("Church Group Does Not Have a Website Set"),
    CHURCH_TAB_CHURCH_WEBSITE_LOADED("Church Website Loaded"),
    CHURCH_TAB_DOES_NOT_HAVE_A_CHURCH_GROUP("Does Not Have a Church Group"),
    CHURCH_TAB_OVERRIDE_INFERRED_CHURCH_GROUP("Override Inferred Church Group"),
    CHURCH_TAB_SEARCH_FOR_CHURCH_GROUP("Search for Church Group"),

    COMMUNITY_NOTES_DELETE_COMMUNITY_NOTE("Delete Community Note"),

    /**
     * ONBOARDING_OPEN_DEFERRED_DEEP_LINK and its group variant sit under the onboarding prefix,
     * not here, so a prefix test for deep links misses them.
     */
    DEEP_LINKING_APP_LAUNCH_FROM_DEEP_LINK("App Launch from Deep Link"),
    DEEP_LINKING_OPEN_LINK_EXTERNALLY("Open Link Externally"),

    /**
     * Seven directory events; the strings of its two VISIT_ entries also begin with "Visit", like
     * the navigation group's, so that word alone does not mark navigation.
     */
    DIRECTORY_COMMIT_ADD_INTERACTION("Commit Add Interaction"),
    DIRECTORY_GET_DIRECTIONS_TO_MEMBER_ADDRESS("Get Directions To Member Address"),
    DIRECTORY_SEND_CALL_TO_MEMBER("Send Call to Member"),
    DIRECTORY_SEND_EMAIL_TO_MEMBER("Send Email to Member"),
    DIRECTORY_SEND_TEXT_TO_MEMBER("Send Text to Member"),
    DIRECTORY_VISIT_ADD_INTERACTION("Visit Add Interaction"),
    DIRECTORY_VISIT_VIEW_MORE_DETAILS("Visit View More Details"),

    /**
     * DISCOVERY_SEARCH carries just "Search", the shortest string here, so the string alone cannot
     * place it in the discovery group.
     */
    DISCOVERY_SEARCH("Search"),
    DISCOVERY_SEARCH_FOR_POSTS("Search for Posts"),

    /**
     * EVENTS_OPEN_VIDEO_CHAT_LINK and MESSAGES_OPEN_VIDEO_CHAT_LINK both carry "Open Video Chat
     * Link", so strings are not unique; code mapping a string back to a constant cannot tell these
     * two apart, only the constant itself does.
     */
    EVENTS_CALL_PHONE_NUMBER("Call Phone Number"),
    EVENTS_DELETE_EVENT_POST("Delete Event Post"),
    EVENTS_OPEN_LOCATION_IN_MAPS("Open Location In Maps"),
    EVENTS_OPEN_VIDEO_CHAT_LINK("Open Video Chat Link"),
    EVENTS_SAVE_EVENT_TO_DEVICE("Save Event To Device"),
    EVENTS_UPDATE_GUEST_COUNT("Update Guest Count"),
    EVENTS_UPDATE_RSVP("Update RSVP"),

    FEEDBACK_OPEN_APP_STORE_REVIEW("Open App Store Review"),
    FEEDBACK_SENT_LOGS("Sent Logs"),
    FEEDBACK_SUBMIT_FEEDBACK("Submit Feedback"),
    FEEDBACK_TRIGGERED_REVIEW_REQUEST("Triggered Review Request"),

    GROUPS_ACCEPT_INVITE("Accept Invite"),
    GROUPS_IGNORE_INVITE("Ignore Invite"),
    GROUPS_SEARCH_FOR_GROUP("Search for Group"),
    GROUPS_TOGGLE_PINNED_STATUS("Toggle Pinned Status"),

    /**
     * The IN_APP_NOTIFICATIONS prefix spans three words, like the two-word ACTIVITY_FEED, so
     * splitting an identifier at its first underscore does not recover the group.
     */
    IN_APP_NOTIFICATIONS_MARK_ALL_NOTIFICATIONS_READ("Mark All Notifications Read"),
    IN_APP_NOTIFICATIONS_MARK_NOTIFICATION_READ("Mark Notification Read"),

    MAIN_MENU_NAVIGATE_TO_PINNED_GROUP("Navigate to Pinned Group"),
    MAIN_MENU_VIEW_MORE_PINNED_GROUPS("View More Pinned Groups"),

    MEDIA_SHARING_COMMIT_EDITED_IMAGE("Commit Edited Image"),
    MEDIA_SHARING_REMOVE_STAGED_IMAGE("Remove Staged Image"),
    MEDIA_SHARING_RETRY_UPLOAD_IMAGE("Retry Upload Image"),
    MEDIA_SHARING_SHOW_IMAGE_EDITOR("Show Image Editor"),
    MEDIA_SHARING_STAGE_IMAGE("Stage Image"),

    /**
     * Twenty message events, from MESSAGES_ADD_MESSAGE_MENTION to MESSAGES_VIDEO_CHAT_STARTED;
     * "MRU" in MESSAGES_CHOSE_MRU_EMOJI stays capitalised in its string.
     */
    MESSAGES_ADD_MESSAGE_MENTION("Add Message Mention"),
    MESSAGES_ADD_PEOPLE_TO_CONVERSATION("Add People to Conversation"),
    MESSAGES_ADD_REACTION("Add Reaction"),
    MESSAGES_CHANGE_CONVERSATION_TITLE("Change Conversation Title"),
    MESSAGES_CHOSE_MRU_EMOJI("Chose MRU Emoji"),
    MESSAGES_COPY_MESSAGE_CONTENT("Copy Message Content"),
    MESSAGES_CREATE_CONVERSATION("Create Conversation"),
    MESSAGES_DELETE_MESSAGE_CONTENT("Delete Message Content"),
    MESSAGES_MARK_ALL_CONVERSATIONS_READ("Mark All Conversations Read"),
    /**
     * Shares its string with EVENTS_OPEN_VIDEO_CHAT_LINK.
     */
    MESSAGES_OPEN_VIDEO_CHAT_LINK("Open Video Chat Link"),
    MESSAGES_REMOVE_PEOPLE_FROM_CONVERSATION("Remove People from Conversation"),
    MESSAGES_REMOVE_REACTION("Remove Reaction"),
    MESSAGES_RETRY_SEND_MESSAGE("Retry Send Message"),
    MESSAGES_SAVE_MESSAGE_EDITS("Save Message Edits"),
    MESSAGES_SEND_MESSAGE("Send Message"),
    MESSAGES_SHARE_MESSAGE_THREAD("Share Message Thread"),
    MESSAGES_SHOW_CONTEXT_MENU_FOR_MESSAGE("Show Context Menu for Message"),
    MESSAGES_SHOW_EMOJI_PICKER("Show Emoji Picker"),
    MESSAGES_SHOW_MESSAGE_MENTION_PICKER("Show Message Mention Picker"),
    MESSAGES_VIDEO_CHAT_STARTED("Video Chat Started"),

    /**
     * Fifty-one navigation events, the largest group: the Open, Refresh, Show and Sign Out entries
     * come first, then every Visit entry, whose strings all begin with "Visit".
     */
    NAVIGATION_OPEN_ADD_PEOPLE_TO_CONVERSATION_SCREEN("Open Add People To Conversation Screen"),
    NAVIGATION_OPEN_CONVERSATION("Open Conversation"),
    NAVIGATION_OPEN_CONVERSATION_CREATION_SCREEN("Open Conversation Creation Screen"),
    NAVIGATION_OPEN_CONVERSATION_PARTICIPANTS_SCREEN("Open Conversation Participants Screen"),
    NAVIGATION_OPEN_IN_APP_NOTIFICATION("Open In-App Notification"),
    NAVIGATION_OPEN_MESSAGE_EDIT_SCREEN("Open Message Edit Screen"),
    NAVIGATION_OPEN_NOTIFICATION_SETTINGS("Open Notification Settings"),
    NAVIGATION_OPEN_THREAD("Open Thread"),
    NAVIGATION_REFRESH_ACTIVITY_SCREEN("Refresh Activity Screen"),
    NAVIGATION_REFRESH_NOTIFICATIONS_SCREEN("Refresh Notifications Screen"),
    NAVIGATION_SHOW_AMBER_FILE("Show Amber File"),
    NAVIGATION_SIGN_OUT("Sign Out"),
    NAVIGATION_VISIT_ACCOUNT_PREFERENCES_SCREEN("Visit Account Preferences Screen"),
    NAVIGATION_VISIT_ACTIVITY_SCREEN("Visit Activity Screen"),
    NAVIGATION_VISIT_ASSET_GALLERY("Visit Asset Gallery"),
    NAVIGATION_VISIT_BULLETIN("Visit Bulletin"),
    NAVIGATION_VISIT_CALENDAR_SCREEN("Visit Calendar Screen"),
    NAVIGATION_VISIT_CHURCH_SCREEN("Visit Church Screen"),
    /**
     * NAVIGATION_VISIT_COMMUNITY_NOTE and NAVIGATION_VISIT_COMMUNITY_NOTES_SCREEN differ only by
     * plural and suffix, and so do their strings.
     */
    NAVIGATION_VISIT_COMMUNITY_NOTE("Visit Community Note"),
    NAVIGATION_VISIT_COMMUNITY_NOTES_SCREEN("Visit Community Notes Screen"),
    NAVIGATION_VISIT_CREATE_GROUP("Visit Create Group"),
    NAVIGATION_VISIT_CURRENT_USER_ACTIVITY("Visit Current User Activity"),
    NAVIGATION_VISIT_DIRECTORY("Visit Directory"),
    NAVIGATION_VISIT_DISCOVER_SCREEN("Visit Discover Screen"),
    NAVIGATION_VISIT_EDIT_POST("Visit Edit Post"),
    NAVIGATION_VISIT_EDIT_REPLY("Visit Edit Reply"),
    NAVIGATION_VISIT_EVENT("Visit Event"),
    NAVIGATION_VISIT_EVENT_REGISTRATION("Visit Event Registration"),
    NAVIGATION_VISIT_FEATURED_GROUP_ACTIVITY("Visit Featured Group Activity"),
    NAVIGATION_VISIT_FEEDBACK_VIEW("Visit Feedback View"),
    NAVIGATION_VISIT_FIND_GROUPS("Visit Find Groups"),
    NAVIGATION_VISIT_GIVING_SCREEN("Visit Giving Screen"),
    NAVIGATION_VISIT_GROUPS_SCREEN("Visit Groups Screen"),
    NAVIGATION_VISIT_HASHTAG_SEARCH("Visit Hashtag Search"),
    NAVIGATION_VISIT_INTERNAL_LINK("Visit Internal Link"),
    NAVIGATION_VISIT_LIBRARY_REFERENCE("Visit Library Reference"),
    NAVIGATION_VISIT_MAIN_MENU("Visit Main Menu"),
    NAVIGATION_VISIT_MESSAGE_REACTIONS("Visit Message Reactions"),
    NAVIGATION_VISIT_MESSAGES_SCREEN("Visit Messages Screen"),
    NAVIGATION_VISIT_NEWSLETTER("Visit Newsletter"),
    NAVIGATION_VISIT_NOTIFICATIONS_SCREEN("Visit Notifications Screen"),
    NAVIGATION_VISIT_POST_COMPOSER("Visit Post Composer"),
    NAVIGATION_VISIT_REACTIONS("Visit Reactions"),
    NAVIGATION_VISIT_SEARCH_SCREEN("Visit Search Screen"),
    NAVIGATION_VISIT_SERMON_SERIES("Visit Sermon Series"),
    NAVIGATION_VISIT_SERMONS_SCREEN("Visit Sermons Screen"),
    NAVIGATION_VISIT_SETTINGS_SCREEN("Visit Settings Screen"),
    NAVIGATION_VISIT_SINGLE_POST("Visit Single Post"),
    NAVIGATION_VISIT_TASKS("Visit Tasks"),
    NAVIGATION_VISIT_USER_PROFILE("Visit User Profile"),
    NAVIGATION_VISIT_VIEW_MEMBER_DETAIL("Visit View Member Detail"),

    NEWSLETTERS_DELETE_NEWSLETTER("Delete Newsletter"),

    ONBOARDING_CREATE_A_NEW_ACCOUNT("Create a New Account"),
    ONBOARDING_OPEN_DEFERRED_DEEP_LINK("Open Deferred Deep Link"),
    ONBOARDING_OPEN_DEFERRED_DEEP_LINK_GROUP("Open Deferred Deep Link Group"),
    ONBOARDING_REQUEST_PASSWORD_RESET("Request Password Reset"),
    ONBOARDING_SIGN_IN("Sign In"),

    POST_COMPOSER_ADD_POST_MENTION("Add Post Mention"),
    POST_COMPOSER_CHANGE_POST_DESTINATION("Change Post Destination"),
    POST_COMPOSER_CHANGE_POST_KIND("Change Post Kind"),
    POST_COMPOSER_CREATE_POST("Create Post"),
    POST_COMPOSER_RETRY_CREATE_POST("Retry Create Post"),
    POST_COMPOSER_SHOW_POST_MENTION_PICKER("Show Post Mention Picker"),

    /**
     * The POST_ prefix is also the start of POST_COMPOSER_, so a startsWith check on "POST_"
     * matches both this group and the composer group above.
     */
    POST_DELETE_POST("Delete Post"),
    POST_SAVE_POST_EDITS("Save Post Edits"),

    PUSH_NOTIFICATIONS_OPEN_PUSH_NOTIFICATION("Open Push Notification"),
    PUSH_NOTIFICATIONS_REPLY_INLINE("Reply Inline"),

    SERMONS_CLOSE_PICTURE_IN_PICTURE("Close Picture in Picture"),
    SERMONS_OPEN_SERMON("Open Sermon"),
    SERMONS_SHARE_SERMON("Share Sermon"),
    SERMONS_START_PICTURE_IN_PICTURE("Start Picture in Picture"),
    SERMONS_START_SERMON_PLAYBACK("Start Sermon Playback"),
    SERMONS_STOP_PICTURE_IN_PICTURE("Stop Picture in Picture"),

    /**
     * Three of the four settings events are toggles; their strings do not record the new on or off
     * value.
     */
    SETTINGS_CHANGE_NEWSFEED_SORT_ORDER("Change Newsfeed Sort Order"),
    SETTINGS_TOGGLE_SEND_LOGS("Toggle Send Logs"),
    SETTINGS_TOGGLE_SEND_USAGE_REPORTS("Toggle Send Usage Reports"),
    SETTINGS_TOGGLE_SHAKE_TO_FEEDBACK("Toggle Shake to Feedback"),

    SHARING_SHARE_BULLETIN("Share Bulletin"),
    SHARING_SHARE_COMMUNITY_NOTE("Share Community Note"),
    SHARING_SHARE_EVENT("Share Event"),
    SHARING_SHARE_MESSAGE_CONTENT("Share Message Content"),
    SHARING_SHARE_NEWSLETTER("Share Newsletter"),
    SHARING_SHARE_POST_CONTENT("Share Post Content"),
    SHARING_SHARE_REPLY_CONTENT("Share Reply Content"),

    /**
     * Last constant, closed by the semicolon that ends the constant list; adding one after it
     * means moving that semicolon. Inserting a constant anywhere shifts the ordinal of each
     * constant after it, which matters to any code relying on ordinal() or values() order.
     */
    SHORTCUTS_CREATE_MESSAGE("Create Message");

    /**
     * Shares its identifier with the inherited name() method but not its value:
     * POST_DELETE_POST.name is "Delete Post" while POST_DELETE_POST.name() and valueOf use
     * "POST_DELETE_POST".
     */
    public final String name;

    /**
     * Runs once per constant during class initialization, in declaration order, storing the
     * literal unchanged.
     */
    UsageEvent(String name) {
        this.name = name;
    }
}
