/*
 * Lists the supported Bible apps. Each one carries the integer code that getValue returns for
 * IntCoded, a page-link prefix and the Android package name of the app.
 */
package com.lansavio.repository.models.featuredgroup.settings.section;

import unnamed.IntCoded;

public enum BibleApp implements IntCoded {

    LANSAVIO_STUDY_BIBLE(0, "reader-links.example", "com.logos.androidfaithlife"),

    LOGOS(1, "library-links.example", "com.logos.androidlogos");

    public final int id;
    public final String pageLinkPrefix;
    public final String packageName;

    BibleApp(int id, String pageLinkPrefix, String packageName) {
        this.id = id;
        this.pageLinkPrefix = pageLinkPrefix;
        this.packageName = packageName;
    }

    @Override
    public int getValue() {
        return id;
    }
}
