/*
 * Gives the two modes, website and custom, the integer codes 0 and 1 through getCode.
 */
package com.lansavio.repository.database.entities.featuredgroup;

import unnamed.IntCoded;

public enum Mode implements IntCoded
{
	WEBSITE(0),
	CUSTOM(1),
	;

	public final int code;

	Mode(int code)
	{
		this.code = code;
	}

	@Override
	public int getCode() { return code; }
}
