package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.JsonClass;

/**
 * Constant names are the JSON strings; renaming one changes the wire format.
 */
@JsonClass(generateAdapter = false)
public enum FeaturedGroupSectionForegroundKind {
   hidden,
   text,
   icon,
   textAndIcon,
   unknown
}
