/*
 * Gives each of the four foreground kinds, from hidden to text and icon, an integer code 0 to 3
 * through getCode.
 */
package com.lansavio.repository.database.entities.featuredgroup;

import unnamed.IntCoded;

public enum ForegroundKind implements IntCoded
{
	HIDDEN(0),
	TEXT(1),
	ICON(2),
	TEXT_AND_ICON(3),
	;

	public final int code;

	ForegroundKind(int code)
	{
		this.code = code;
	}

	@Override
	public int getCode() { return code; }
}
