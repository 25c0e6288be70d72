/*
 * Turns a parsed timed-text tree into cues for a given playback time. The constructor walks the
 * tree once to gather every event time into a sorted array, which getEventTime, getEventTimeCount
 * and getNextEventIndex read. getCues asks the root node for the images, text builders and styles
 * active at that time, keyed by region. It then turns images into bitmap cues, cleans the
 * whitespace of each text builder and copies its region's layout into it. regionMap and imageMap
 * are kept as given, while styles are wrapped in an unmodifiable view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CueTimeline implements TimedSubtitle {

    public final TimedTextNode root;
    public final Map regionMap;
    public final Map imageMap;
    public final Map globalStyles;
    public final long[] eventTimes;

    public CueTimeline(TimedTextNode root, Map styles, Map regionMap, Map imageMap) {
        this.root = root;
        this.regionMap = regionMap;
        this.imageMap = imageMap;
        this.globalStyles = Collections.unmodifiableMap(styles);
        // TreeSet sorts the collected times ascending and drops duplicates, so eventTimes is
        // strictly increasing; e.g. collected 5, 2, 5 become {2, 5}.
        TreeSet times = new TreeSet();
        root.collectEventTimes(times, false);
        long[] timesArray = new long[times.size()];
        Iterator iterator = times.iterator();

        int index = 0;
        while (iterator.hasNext()) {
            long time = ((Long) iterator.next()).longValue();
            timesArray[index] = time;
            ++index;
        }

        this.eventTimes = timesArray;
    }

    @Override
    public long getEventTime(int index) {
        return this.eventTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return this.eventTimes.length;
    }

    @Override
    public List getCues(long timeUs) {
        TimedTextNode root = this.root;
        Map globalStyles = this.globalStyles;
        Map regionMap = this.regionMap;
        Map imageMap = this.imageMap;
        Objects.requireNonNull(root);
        ArrayList regionImages = new ArrayList();
        // Image references arrive as (region key, image key) pairs; text arrives as one builder
        // per region in a TreeMap, and applyStyles styles those builders in place.
        root.collectImages(timeUs, root.regionId, regionImages);
        TreeMap regionOutputs = new TreeMap();
        root.collectText(timeUs, false, root.regionId, regionOutputs);
        root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, regionOutputs);
        // Image cues are added first, then text cues in the TreeMap's sorted region-key order.
        ArrayList cues = new ArrayList();
        Iterator imageIterator = regionImages.iterator();

        while (imageIterator.hasNext()) {
            Pair image = (Pair) imageIterator.next();
            String encoded = (String) imageMap.get(image.second);
            // An image key missing from imageMap is skipped, but a known image whose region is
            // absent from regionMap throws NullPointerException.
            if (encoded != null) {
                // Flag 0 is Base64.DEFAULT; decodeByteArray returns null for bytes it cannot
                // decode, which yields a cue with a null bitmap.
                byte[] bytes = Base64.decode(encoded, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                RegionLayout region = (RegionLayout) regionMap.get(image.first);
                Objects.requireNonNull(region);
                float position = region.position;
                float line = region.line;
                int lineAnchor = region.lineAnchor;
                float width = region.width;
                float height = region.height;
                int verticalType = region.verticalType;
                cues.add(new TextCue(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F, width, height, false, -16777216, verticalType, 0.0F, null));
            }
        }

        Iterator entryIterator = regionOutputs.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            RegionLayout region = (RegionLayout) regionMap.get(entry.getKey());
            Objects.requireNonNull(region);
            TextCue.Builder builder = (TextCue.Builder) entry.getValue();
            CharSequence text = builder.text;
            Objects.requireNonNull(text);
            SpannableStringBuilder spanned = (SpannableStringBuilder) text;
            // Text covered by RemovedTextSpan is cut out before the whitespace passes run; each
            // span's start and end are re-read because earlier replacements shift positions.
            RemovedTextSpan[] spans = (RemovedTextSpan[]) spanned.getSpans(0, spanned.length(), RemovedTextSpan.class);
            int spanCount = spans.length;

            int index;
            for (index = 0; index < spanCount; ++index) {
                RemovedTextSpan span = spans[index];
                spanned.replace(spanned.getSpanStart(span), spanned.getSpanEnd(span), "");
            }

            // Collapse each run of spaces into a single space
            for (index = 0; index < spanned.length(); ++index) {
                if (spanned.charAt(index) == ' ') {
                    int runStart = index + 1;

                    int runEnd;
                    for (runEnd = runStart; runEnd < spanned.length() && spanned.charAt(runEnd) == ' '; ++runEnd) {
                    }

                    // Example: in "a   b" the space at index 1 gives runStart 2, runEnd 4 and
                    // extraSpaces 2, and delete(1, 3) leaves "a b".
                    int extraSpaces = runEnd - runStart;
                    if (extraSpaces > 0) {
                        spanned.delete(index, index + extraSpaces);
                    }
                }
            }

            // After collapsing, no two spaces are adjacent, so each trim below removes one
            // character: a leading space, a space after a newline, a trailing space, a space
            // before a newline.
            if (spanned.length() > 0 && spanned.charAt(0) == ' ') {
                spanned.delete(0, 1);
            }

            // e.g. "a", newline, " b" becomes "a", newline, "b".
            for (index = 0; index < spanned.length() - 1; ++index) {
                if (spanned.charAt(index) == '\n' && spanned.charAt(index + 1) == ' ') {
                    spanned.delete(index + 1, index + 2);
                }
            }

            if (spanned.length() > 0 && spanned.charAt(spanned.length() - 1) == ' ') {
                spanned.delete(spanned.length() - 1, spanned.length());
            }

            for (index = 0; index < spanned.length() - 1; ++index) {
                if (spanned.charAt(index) == ' ' && spanned.charAt(index + 1) == '\n') {
                    spanned.delete(index, index + 1);
                }
            }

            // Only one trailing newline is dropped; text ending in two newlines keeps the first.
            if (spanned.length() > 0 && spanned.charAt(spanned.length() - 1) == '\n') {
                spanned.delete(spanned.length() - 1, spanned.length());
            }

            // The region layout overrides the builder's line, position, size and text size; size
            // takes the region width.
            float line = region.line;
            int lineType = region.lineType;
            builder.line = line;
            builder.lineType = lineType;
            builder.lineAnchor = region.lineAnchor;
            builder.position = region.position;
            builder.size = region.width;
            float textSize = region.textSize;
            int textSizeType = region.textSizeType;
            builder.textSize = textSize;
            builder.textSizeType = textSizeType;
            builder.verticalType = region.verticalType;
            cues.add(builder.build());
        }

        return cues;
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        // binarySearchCeil returning the array length means no event time qualifies; that case is
        // reported as -1.
        int index = PlayerUtil.binarySearchCeil(this.eventTimes, timeUs, false, false);
        return index < this.eventTimes.length ? index : -1;
    }
}
