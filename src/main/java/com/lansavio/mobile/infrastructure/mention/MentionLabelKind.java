/*
 * Three plain constants, EMPTY_QUERY, NO_RESULTS and NO_LABEL, that carry no data.
 */
package com.lansavio.mobile.infrastructure.mention;

public enum MentionLabelKind {
    EMPTY_QUERY,
    NO_RESULTS,
    NO_LABEL;

}
