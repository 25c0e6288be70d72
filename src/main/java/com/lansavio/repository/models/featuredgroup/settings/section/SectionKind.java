/*
 * Enumerates the section kinds that a group's settings can contain. Each kind has a fixed integer
 * code, from 0 to 12, that getValue returns for IntCoded.
 */
package com.lansavio.repository.models.featuredgroup.settings.section;

import unnamed.IntCoded;

/**
 * Kinds of sections supported for the Group Settings.
 *
 */
public enum SectionKind implements IntCoded {
	ANNOUNCEMENTS(0),
	BLOG(1),
	BULLETINS(2),
	DIRECTORY(3),
	EVENTS(4),
	LANSAVIO_TV(5),
	GIVING(6),
	NEWSLETTERS(7),
	PHOTOS(8),
	PRAYERS(9),
	VIDEOS(10),
	LINKS(11),
	BIBLE(12);

	public final int value;

	SectionKind(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
