/*
 * Extends the feed item contract with a non-null calendar item accessor.
 */
package com.lansavio.repository.feed.models;

import androidx.annotation.NonNull;

import com.lansavio.repository.models.calendar.CalendarItem;

public interface EventItem extends FeedItem
{
	@NonNull
	CalendarItem getCalendarItem();
}
