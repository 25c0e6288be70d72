/*
 * Gives repository code extension-style access to the feed mappers in MappersKt: each extension
 * passes its receiver to a single MappersKt function. The JvmName annotation fixes the JVM class
 * for these functions as FeedMappersKt.
 */
@file:JvmName("FeedMappersKt")

package com.lansavio.repository.feed.models

import com.lansavio.repository.feed.models.reaction.ReactionCount
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.network.mobileapi.dtos.FeedItemDto
import com.lansavio.repository.network.mobileapi.dtos.FeedItemKind
import com.lansavio.repository.network.mobileapi.dtos.NoteDto
import com.lansavio.repository.network.mobileapi.dtos.PostDto
import com.lansavio.repository.network.mobileapi.dtos.ReactionCountDto
import com.lansavio.repository.network.mobileapi.dtos.ReactionInfoDto
import com.lansavio.repository.network.mobileapi.dtos.ReplyDto
import com.lansavio.repository.network.mobileapi.dtos.ReactionKind as ReactionKindDto

// The feed mappers live in MappersKt; these give them the extension form the repository calls.

val FeedItem.feedItemId: Long get() = id

/**
 * Works out the kind from the item itself, because FeedItem has no stored kind.
 */
val FeedItem.feedItemKind: FeedItemKind get() = MappersKt.feedItemKindOf(this)

fun ReactionKind.toDto(): ReactionKindDto = MappersKt.toReactionKindDto(this)

fun FeedItemDto.toFeedItem(): FeedItem? = MappersKt.toFeedItem(this)

fun PostDto.toPost(): Post? = MappersKt.toPost(this)

fun NoteDto.toNote(): Note = MappersKt.toNote(this)

fun ReplyDto.toPostReply(): Reply = MappersKt.toReply(this)

/**
 * Returns null whenever the MappersKt function returns null for this count.
 */
fun ReactionCountDto.toReactionCount(): ReactionCount? = MappersKt.toModelOrNull(this)

/**
 * The cast is unchecked, so a map with other key types fails only later, when a key is read as a
 * ReactionKind.
 */
@Suppress("UNCHECKED_CAST")
fun List<ReactionCountDto>.toReplyReactionCount(): Map<ReactionKind, Int> =
    MappersKt.toReactionCountMap(this) as Map<ReactionKind, Int>

/**
 * Unchecked like the one above: a mismatched pair or list type surfaces only where its elements
 * are used.
 */
@Suppress("UNCHECKED_CAST")
fun ReactionInfoDto.toReactionResult(): Pair<ReactionKind, List<AccountInfo.User>>? =
    MappersKt.toReactionInfo(this) as Pair<ReactionKind, List<AccountInfo.User>>?
