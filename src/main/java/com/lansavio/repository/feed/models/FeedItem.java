/*
 * Sets out the Parcelable contract shared by feed entries such as Bulletin and Event: fixed
 * identity, accounts, creation time and actions, plus reaction, reply and flag state held in
 * getter and setter pairs. In the implementations shown, the setters replace field values in
 * place, and replyCount is kept apart from the reply list.
 */
package com.lansavio.repository.feed.models;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;

import java.time.ZonedDateTime;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public interface FeedItem extends Parcelable
{
	long getId();

	@NonNull
	AccountInfo getSource();

	@NonNull
	AccountInfo getDestination();

	@NonNull
	ZonedDateTime getCreatedDate();

	@NonNull
	EnumSet getActions();

	@NonNull
	Map<ReactionKind, Integer> getReactionCounts();

	void setReactionCounts(@NonNull Map<ReactionKind, Integer> map);

	@Nullable
	ReactionKind getMyReactionKind();

	void setMyReactionKind(@Nullable ReactionKind reactionKind);

	@Nullable
	String getRecentReactionName();

	void setRecentReactionName(@Nullable String name);

	@NonNull
	List<Reply> getReplies();

	void setReplies(@NonNull List<Reply> replies);

	int getReplyCount();

	void setReplyCount(int replyCount);

	int getFlagCount();

	void setFlagCount(int flagCount);

	/**
	 * Redeclared without a default; Object's hashCode still satisfies it, so implementers are not
	 * forced to override.
	 */
	@Override
	int hashCode();
}
