/*
 * Gives each of the five upload states a fixed integer code, 0 to 4, returned through getCode.
 */
package com.lansavio.repository.database.entities.assets;

import unnamed.IntCoded;

public enum UploadState implements IntCoded
{
	UPLOADING(0),
	PROCESSING(1),
	INCOMPLETE(2),
	FAILED(3),
	SUCCESS(4),
	;

	public final int code;

	UploadState(int code)
	{
		this.code = code;
	}

	@Override
	public int getCode() { return code; }
}
