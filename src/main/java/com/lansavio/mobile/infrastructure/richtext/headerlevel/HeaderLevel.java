/*
 * Header styles offered for rich text, each pairing a label string resource with a size multiplier
 * that HeaderLevelSpan passes to RelativeSizeSpan: 1 for NORMAL, up to 2 for HEADING1.
 */
package com.lansavio.mobile.infrastructure.richtext.headerlevel;

import com.lansavio.mobile.R;

/**
 * Represents the available header level styles.
 */
public enum HeaderLevel {
    NORMAL(R.string.label_header_level_normal, 1f),
    HEADING1(R.string.label_header_level_h1, 2f),
    HEADING2(R.string.label_header_level_h2, 1.5f),
    HEADING3(R.string.label_header_level_h3, 1.17f);

    public final int labelResId;
    public final float relativeSize;

    HeaderLevel(int labelResId, float relativeSize) {
        this.labelResId = labelResId;
        this.relativeSize = relativeSize;
    }
}
