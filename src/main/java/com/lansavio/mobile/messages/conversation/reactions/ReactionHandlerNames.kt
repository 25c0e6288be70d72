package com.lansavio.mobile.messages.conversation.reactions

/** The compiled name of the reactions list's user-click lambda, which ReactionUserProfileHandler is. */
typealias `MessageReactionsFragment$onViewCreated$2$reactionsAdapter$1` = ReactionUserProfileHandler
