/*
 * Converts stored integer codes into the repository and settings model enums, and a few enums back
 * into codes. It also rewrites an Android Editable in place: it merges list spans over consecutive
 * lines, escapes angle brackets, turns newlines into <br>, and removes or re-flags spans. Each
 * lookup scans its enum's values() on every call, and a non-null code that matches no constant
 * throws. The nullable variants pass null through without a lookup. The class keeps no state, and
 * linkFromBundle builds LinkArgs from a Bundle, leaving missing keys as null.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import com.lansavio.mobile.infrastructure.richtext.attribute.ListAttribute
import com.lansavio.repository.database.entities.assets.AssetKind
import com.lansavio.repository.database.entities.assets.UploadState
import com.lansavio.repository.database.entities.featuredgroup.ForegroundKind
import com.lansavio.repository.database.entities.featuredgroup.Mode
import com.lansavio.repository.database.entities.mention.MentionKind
import com.lansavio.repository.database.entities.post.PrayerKind
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.models.emoji.EmojiCategoryKind
import com.lansavio.repository.models.featuredgroup.settings.Layout
import com.lansavio.repository.models.featuredgroup.settings.RowStyle
import com.lansavio.repository.models.featuredgroup.settings.section.BibleApp
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment
import com.lansavio.repository.models.featuredgroup.settings.section.SectionKind
import com.lansavio.repository.models.mention.AliasKind
import com.lansavio.repository.models.post.UserPostAudience
import com.lansavio.repository.models.post.prayer.PrayerContent
import com.lansavio.repository.models.post.prayer.PrayerRecipient

// Enum lookups use first() in production builds and the stricter single() otherwise.
class TextEnumConverter {

    /**
     * first() returns the earliest declared constant whose getValue() equals kind, so if two
     * constants share a code the later one is never returned. An unmatched code throws
     * NoSuchElementException rather than giving null.
     */
    fun sectionKindOf(kind: Int): SectionKind {
        return if ("production" == "production") {
            SectionKind.values().first { it.getValue() == kind }
        } else {
            SectionKind.values().single { it.getValue() == kind }
        }
    }

    /**
     * kind?.let returns null for a null kind before any scan, but a non-null code with no matching
     * constant still throws.
     */
    fun iconRelativePositionOf(kind: Int?): IconRelativePosition? {
        return kind?.let {
            if ("production" == "production") {
                IconRelativePosition.values().first { it.getValue() == kind }
            } else {
                IconRelativePosition.values().single { it.getValue() == kind }
            }
        }
    }

    fun sectionAlignmentOf(kind: Int?): SectionAlignment? {
        return kind?.let {
            if ("production" == "production") {
                SectionAlignment.values().first { it.getValue() == kind }
            } else {
                SectionAlignment.values().single { it.getValue() == kind }
            }
        }
    }

    fun rowStyleOf(kind: Int?): RowStyle? {
        return kind?.let {
            if ("production" == "production") {
                RowStyle.values().first { it.getValue() == kind }
            } else {
                RowStyle.values().single { it.getValue() == kind }
            }
        }
    }

    fun layoutOf(kind: Int?): Layout? {
        return kind?.let {
            if ("production" == "production") {
                Layout.values().first { it.getValue() == kind }
            } else {
                Layout.values().single { it.getValue() == kind }
            }
        }
    }

    /**
     * BibleApp is matched through getId(), where the other enums here use getValue() or getCode().
     */
    fun bibleAppOf(kind: Int?): BibleApp? {
        return kind?.let {
            if ("production" == "production") {
                BibleApp.values().first { it.getId() == kind }
            } else {
                BibleApp.values().single { it.getId() == kind }
            }
        }
    }

    fun aliasKindOf(kind: Int): AliasKind {
        return if ("production" == "production") {
            AliasKind.values().first { it.getValue() == kind }
        } else {
            AliasKind.values().single { it.getValue() == kind }
        }
    }

    /**
     * Matches on getCode(); like every non-null lookup here, an unknown code throws instead of
     * yielding a default.
     */
    fun mentionKindOf(kind: Int): MentionKind {
        return if ("production" == "production") {
            MentionKind.values().first { it.getCode() == kind }
        } else {
            MentionKind.values().single { it.getCode() == kind }
        }
    }

    fun groupPrivacyLevelOf(kind: Int?): GroupPrivacyLevel? {
        return kind?.let {
            if ("production" == "production") {
                GroupPrivacyLevel.values().first { it.getCode() == kind }
            } else {
                GroupPrivacyLevel.values().single { it.getCode() == kind }
            }
        }
    }

    fun membershipKindOf(kind: Int?): MembershipKind? {
        return kind?.let {
            if ("production" == "production") {
                MembershipKind.values().first { it.getCode() == kind }
            } else {
                MembershipKind.values().single { it.getCode() == kind }
            }
        }
    }

    fun assetKindOf(kind: Int?): AssetKind? {
        return kind?.let {
            if ("production" == "production") {
                AssetKind.values().first { it.getCode() == kind }
            } else {
                AssetKind.values().single { it.getCode() == kind }
            }
        }
    }

    fun uploadStateOf(state: Int): UploadState {
        return if ("production" == "production") {
            UploadState.values().first { it.getCode() == state }
        } else {
            UploadState.values().single { it.getCode() == state }
        }
    }

    fun modeOf(kind: Int): Mode {
        return if ("production" == "production") {
            Mode.values().first { it.getCode() == kind }
        } else {
            Mode.values().single { it.getCode() == kind }
        }
    }

    fun emojiCategoryKindOf(category: Int): EmojiCategoryKind {
        return if ("production" == "production") {
            EmojiCategoryKind.values().first { it.getId() == category }
        } else {
            EmojiCategoryKind.values().single { it.getId() == category }
        }
    }

    fun userPostAudienceOf(audience: Int?): UserPostAudience? {
        return audience?.let {
            if ("production" == "production") {
                UserPostAudience.values().first { it.getCode() == audience }
            } else {
                UserPostAudience.values().single { it.getCode() == audience }
            }
        }
    }

    fun prayerKindOf(kind: Int): PrayerKind {
        return if ("production" == "production") {
            PrayerKind.values().first { it.getCode() == kind }
        } else {
            PrayerKind.values().single { it.getCode() == kind }
        }
    }

    fun foregroundKindOf(kind: Int): ForegroundKind {
        return if ("production" == "production") {
            ForegroundKind.values().first { it.getCode() == kind }
        } else {
            ForegroundKind.values().single { it.getCode() == kind }
        }
    }

    fun prayerContentOf(kind: Int?): PrayerContent? {
        return kind?.let {
            if ("production" == "production") {
                PrayerContent.values().first { it.getCode() == kind }
            } else {
                PrayerContent.values().single { it.getCode() == kind }
            }
        }
    }

    fun prayerRecipientOf(kind: Int?): PrayerRecipient? {
        return kind?.let {
            if ("production" == "production") {
                PrayerRecipient.values().first { it.getCode() == kind }
            } else {
                PrayerRecipient.values().single { it.getCode() == kind }
            }
        }
    }

    /**
     * Wraps the throwable in a new Failure. The declared result type is Any, so callers must cast
     * it to use it as a Failure.
     */
    fun toFailure(error: Throwable): Any {
        return Failure<Any>(error)
    }

    /**
     * Joins the list spans on consecutive lines into one span. It strips every span the attribute
     * handles and then sets one new span from the first such line's start to the furthest end of
     * the removed spans. For "ab\ncd" with spans ending at 2 and 5, the lines are 0..2 and 3..5,
     * and the result is a single span 0..5.
     */
    fun applyListAttribute(editable: Editable, listAttribute: ListAttribute) {
        var start = -1
        var end = -1

        // The range runs to editable.length rather than length - 1, so the last line's range ends
        // at the text length, which the check below relies on.
        for (range in findRanges(editable, 0..editable.length)) {
            val spans = editable.getSpans(range.first, range.last, Any::class.java)
            // Only spans the attribute accepts count; other spans on the line are kept and never
            // affect start or end.
            val handledSpans = spans.filter(listAttribute.canHandle)

            if (handledSpans.isNotEmpty()) {
                if (start == -1) start = range.first
                // The fold starts at 0, and end keeps the largest span end seen over the whole run
                // of lines, not just the current line.
                end = maxOf(end, handledSpans.fold(0) { spanEnd, span -> maxOf(spanEnd, editable.getSpanEnd(span)) })
                handledSpans.forEach { editable.removeSpan(it) }
            } else if (range.last > end && start != -1) {
                editable.setSpan(listAttribute.createSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                start = -1
                end = -1
            }

            // When the last line is reached with a run still open, the run is flushed here, since
            // no further line would close it.
            if (range.last == editable.length && start != -1) {
                editable.setSpan(listAttribute.createSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    fun escapeAngleBrackets(editable: Editable) {
        // Works from the back: each pass replaces whichever bracket is later in the text. For
        // "a<b>", '>' at 3 becomes "&gt;" first, then '<' at 1 becomes "&lt;", giving
        // "a&lt;b&gt;".
        var greaterIndex = editable.indexOfLast { it == '>' }
        var lessIndex = editable.indexOfLast { it == '<' }

        while (greaterIndex != -1 || lessIndex != -1) {
            if (greaterIndex > lessIndex) {
                editable.delete(greaterIndex, greaterIndex + 1)
                editable.insert(greaterIndex, "&gt;")
            } else {
                editable.delete(lessIndex, lessIndex + 1)
                editable.insert(lessIndex, "&lt;")
            }

            // The loop ends because "&gt;" and "&lt;" contain no angle brackets.
            greaterIndex = editable.indexOfLast { it == '>' }
            lessIndex = editable.indexOfLast { it == '<' }
        }
    }

    fun removeMatchingSpans(
        editableText: Editable,
        handlers: List<SpanHandler>,
        attributes: List<RichTextAttribute>?
    ) {
        // The spans array is a snapshot taken once, so removing spans inside the loop does not
        // disturb the iteration.
        val spans = editableText.getSpans(0, editableText.length, Any::class.java)

        for (span in spans) {
            // A null attributes list selects every span; otherwise a span is taken when any
            // attribute accepts it.
            if (attributes == null || attributes.any { it.canHandle(span) }) {
                // The first matching handler wins. Comparing with == true also skips handlers
                // whose check gives null.
                val handler = handlers.find { it.canHandle(span) == true }

                // The handler runs while the span is still attached, with the range from the
                // span's start to its end, so it can read the span's position.
                handler?.handleSpan?.invoke(
                    editableText,
                    editableText.getSpanStart(span)..editableText.getSpanEnd(span),
                    span
                )

                // A selected span is removed whether or not a handler was found or had a
                // handleSpan.
                editableText.removeSpan(span)
            }
        }
    }

    // Resets the spans to use SPAN_EXCLUSIVE_EXCLUSIVE.
    fun refreshSpans(editableText: Editable) {
        val spans = editableText.getSpans(0, editableText.length, Any::class.java)
        for (span in spans) {
            // Start and end are read before removeSpan, because a detached span no longer reports
            // a position.
            val start = editableText.getSpanStart(span)
            val end = editableText.getSpanEnd(span)

            editableText.removeSpan(span)
            // The same span object is re-added at its old bounds. Only the flags change, so text
            // typed at either edge is no longer taken into the span.
            editableText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun replaceNewlinesWithBr(editable: Editable) {
        // Each pass rescans from the start. The loop ends because "<br>" contains no newline.
        // Escaping angle brackets after this would turn the inserted tags into "&lt;br&gt;".
        var newlineIndex = editable.indexOf('\n')
        while (newlineIndex != -1) {
            // Each newline grows the text by three characters, which is why the next index is
            // searched again rather than offset.
            editable.replace(newlineIndex, newlineIndex+1, "<br>")
            newlineIndex = editable.indexOf('\n')
        }
    }

    /**
     * Inverse of accountKindValue for any code that some constant has; other codes throw.
     */
    fun accountKindOf(kind: Int): AccountKind {
        return if ("production" == "production") {
            AccountKind.values().first { it.getValue() == kind }
        } else {
            AccountKind.values().single { it.getValue() == kind }
        }
    }

    /**
     * accountKindValue, privacyLevelValue and membershipKindValue turn enums back into the codes
     * the lookups read. The two nullable ones map null to null.
     */
    fun accountKindValue(enum: AccountKind): Int {
        return enum.getValue()
    }

    fun privacyLevelValue(level: GroupPrivacyLevel?): Int? {
        return level?.getCode()
    }

    fun membershipKindValue(kind: MembershipKind?): Int? {
        return kind?.getCode()
    }

    fun linkFromBundle(bundle: Bundle): LinkArgs {
        // The url key is read only after checkArg has set the bundle's class loader. Any absent
        // key gives null, so all three LinkArgs fields may be null.
        val url = if (checkArg(bundle, "bundle", LinkArgs::class.java, "url")) bundle.getString("url") else null
        val title = if (bundle.containsKey("title")) bundle.getString("title") else null
        val subtitle = if (bundle.containsKey("subtitle")) bundle.getString("subtitle") else null

        return LinkArgs(url, title, subtitle)
    }

    /** Java callers pass the kind of the merged class they were written against; it selects nothing here. */
    constructor()

    constructor(kind: Int) : this()

    /**
     * Both owner and kind are dropped; every constructor ends in the no-argument one.
     */
    constructor(owner: Any?, kind: Int) : this()

    /**
     * The lines of [editable] within [range]: each runs from its first character to the index of
     * its line break, or to the end of the text for the last line.
     */
    private fun findRanges(editable: Editable, range: kotlin.ranges.IntRange): List<kotlin.ranges.IntRange> {
        // For "ab\n" over 0..3 the ranges are 0..2 and 3..3, so a trailing newline yields an empty
        // last line. Empty text over 0..0 yields the single range 0..0.
        val ranges = mutableListOf<kotlin.ranges.IntRange>()
        var start = range.first
        while (start <= range.last) {
            val lineBreak = editable.indexOf('\n', start)
            // A line break past range.last is clamped, so no range reaches beyond the requested
            // range.
            val end = if (lineBreak == -1 || lineBreak > range.last) range.last else lineBreak
            ranges += start..end
            // The next line starts just after the break; when end is range.last this pushes start
            // past it and ends the loop.
            start = end + 1
        }
        return ranges
    }

    /** Safe Args' check of a key: the bundle's class loader is set to the args class's own first. */
    private fun checkArg(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        // Setting the class loader changes the Bundle passed in, and the change stays after the
        // call returns.
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}

/** The enums' int code, read under the name of their id field. */
private fun IntCoded.getId(): Int = getValue()

/** The attribute's span filter, under the name the converter reads it by. */
private val RichTextAttribute.canHandle: (Any) -> Boolean
    get() = { spanFilter().invoke(it) }
