/*
 * Declares eleven file kind constants, from ARCHIVE through XPS, with no other behavior.
 */
package com.lansavio.repository.models.assets;

public enum FileKind {
    ARCHIVE,
    AUDIO,
    EPUB,
    EXCEL,
    IN_DESIGN,
    OTHER,
    PDF,
    POWER_POINT,
    TEXT,
    WORD,
    XPS
}
