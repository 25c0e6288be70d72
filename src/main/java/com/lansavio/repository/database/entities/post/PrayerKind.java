/*
 * Gives each of the ten prayer kinds an integer code from 0 through 9 in declaration order, with
 * OTHER as 9, returned by getCode.
 */
package com.lansavio.repository.database.entities.post;

import unnamed.IntCoded;

public enum PrayerKind implements IntCoded
{
	PETITION(0),
	PRAISE(1),
	THANKSGIVING(2),
	COMPLAINT(3),
	INTERCESSION(4),
	BLESSING(5),
	QUERY(6),
	REPENTANCE(7),
	AFFIRMATION(8),
	OTHER(9),
	;

	public final int code;

	PrayerKind(int code)
	{
		this.code = code;
	}

	@Override
	public int getCode() { return code; }
}
