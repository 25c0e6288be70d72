/*
 * Gives the two mention kinds, account and alias, the integer codes 0 and 1 through getCode.
 */
package com.lansavio.repository.database.entities.mention;

import unnamed.IntCoded;

public enum MentionKind implements IntCoded
{
	ACCOUNT(0),
	ALIAS(1),
	;

	public final int code;

	MentionKind(int code)
	{
		this.code = code;
	}

	@Override
	public int getCode() { return code; }
}
