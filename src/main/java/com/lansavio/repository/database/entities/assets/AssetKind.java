/*
 * Pairs each of the two asset kinds with a fixed integer code, returned by getCode.
 */
package com.lansavio.repository.database.entities.assets;

import unnamed.IntCoded;

public enum AssetKind implements IntCoded
{
	IMAGE(0),
	VIDEO(1),
	;

	public final int code;

	AssetKind(int code)
	{
		this.code = code;
	}

	@Override
	public int getCode() { return code; }
}
