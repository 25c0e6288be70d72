/*
 * Gives the three feed sort orders the integer codes 0 to 2, returned through getCode.
 */
package com.lansavio.repository.feed.models;

import unnamed.IntCoded;

public enum FeedSortOrder implements IntCoded
{
	RELEVANCE(0),
	CREATED_DATE(1),
	ACTIVITY(2),
	;

	public final int code;

	FeedSortOrder(int code)
	{
		this.code = code;
	}

	@Override
	public int getCode() { return code; }
}
