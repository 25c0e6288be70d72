/*
 * Finds positions in an Ogg stream by reading page headers through one reused OggPageHeader,
 * driven by a state number that read() advances. Unless the first page already covers the stream,
 * it first jumps near the end, walks the final pages to learn the total granule count, and returns
 * to the saved position. A seek() then bisects the byte range, estimating each probe from granule
 * distance. Once a page is close enough, or the range is small, it skips pages one at a time until
 * the target page. Callers must keep calling read() and move the input to each returned position
 * until it reports completion.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements PageSeeker {
    /**
     * Input position saved when the end scan begins; read() returns it once the total is known, so
     * reading resumes where it was.
     */
    public long positionBeforeSeekToEnd;
    /**
     * Seek target, clamped by seek() into [0, totalGranules - 1].
     */
    public long targetGranule;
    /**
     * start and end bound the byte range still searched during bisection. startGranule and
     * endGranule are the granules known at those bounds and drive the interpolation of the next
     * probe.
     */
    public long start;
    public long end;
    public long startGranule;
    public long endGranule;
    public final OggStreamReader streamReader;
    public final long startOffset;
    public final long endPosition;
    /**
     * 0 find the end, 1 read the last pages, 2 bisect toward the target, 3 skip pages linearly, 4
     * idle; read() dispatches on it.
     */
    public int state;
    public long totalGranules;
    public final OggPageHeader pageHeader;

    /**
     * When the first page fills the whole range or is flagged last, its granule is already the
     * total, so the seeker starts idle; otherwise read() must first run from state 0.
     */
    public OggSeeker(final OggStreamReader streamReader, final long startOffset, final long endPosition, final long firstPageSize, final long firstPageGranule, final boolean firstPageIsLast) {
        Checks3.checkArgument(startOffset >= 0L && endPosition > startOffset);
        this.streamReader = streamReader;
        this.startOffset = startOffset;
        this.endPosition = endPosition;
        if (firstPageSize != endPosition - startOffset && !firstPageIsLast) {
            this.state = 0;
        }
        else {
            this.totalGranules = firstPageGranule;
            this.state = 4;
        }
        // Each populate overwrites this header, so its fields describe only the most recently read
        // page.
        this.pageHeader = new OggPageHeader();
    }

    /**
     * Resets bisection to the full byte range with granule bounds 0 and totalGranules. E.g. a
     * total of 48000 and a target of 50000 clamps to 47999.
     */
    @Override
    public void seek(final long targetGranule) {
        this.targetGranule = BuildConfig.constrainValue(targetGranule, 0L, this.totalGranules - 1L);
        this.state = 2;
        this.start = this.startOffset;
        this.end = this.endPosition;
        this.startGranule = 0L;
        this.endGranule = this.totalGranules;
    }

    /**
     * Returns a byte position to move the input to before calling again, -1 when no move is
     * needed, or -(granule + 2) when the target page is reached. The end scan moves through 0 and
     * 1 to 4; a seek moves through 2 and 3 to 4.
     */
    @Override
    public long read(final DataReader input) throws IOException {
        final int state = this.state;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            throw new IllegalStateException();
                        }
                        // Idle: nothing is pending, so no move is requested.
                        return -1L;
                    }
                }
                else {
                    long position;
                    // Equal bounds mean the range is exhausted; -1 then hands control to the
                    // linear skip below.
                    if (this.start != this.end) {
                        final long startPosition = input.getPosition();
                        // Looks for a page boundary before end. If none is found, the reader jumps
                        // back to start, and it throws only when it is already at start, since
                        // retrying there would repeat the same search.
                        if (!this.pageHeader.skipToNextPage(input, this.end)) {
                            position = this.start;
                            if (position == startPosition) {
                                throw new IOException("No ogg page can be found.");
                            }
                        }
                        else {
                            this.pageHeader.populate(input, false);
                            input.resetPeekPosition();
                            final long targetGranule = this.targetGranule;
                            final OggPageHeader header = this.pageHeader;
                            final long granulePosition = header.granulePosition;
                            final long granuleDistance = targetGranule - granulePosition;
                            final int pageSize = header.headerSize + header.bodySize;
                            // A page 0 to 71999 granules short of the target counts as close
                            // enough: bisection stops and the linear skip takes over.
                            if (0L > granuleDistance || granuleDistance >= 72000L) {
                                // Page lies past the target, so the range is cut to end before it;
                                // otherwise the range now begins after this page.
                                if (granuleDistance < 0L) {
                                    this.end = startPosition;
                                    this.endGranule = granulePosition;
                                }
                                else {
                                    this.start = input.getPosition() + pageSize;
                                    this.startGranule = this.pageHeader.granulePosition;
                                }
                                final long end = this.end;
                                position = this.start;
                                // With under 100000 bytes left, end collapses onto start and start
                                // is returned; the next call sees start == end and switches to
                                // skipping.
                                if (end - position < 100000L) {
                                    this.end = position;
                                }
                                else {
                                    // Step back further when the target lies before the current page
                                    final long offset = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                                    // Probe = byte span × granuleDistance ÷ granule span + page
                                    // position minus the step back, clamped to [start, end - 1].
                                    // E.g. start 500000, end 1000000, granules 250000 to 500000,
                                    // distance 100000, page at 496000 of 4000 bytes: 500000 ×
                                    // 100000 ÷ 250000 = 200000, plus 492000 gives 692000.
                                    final long nextPosition = input.getPosition() - offset;
                                    final long currentEnd = this.end;
                                    final long currentStart = this.start;
                                    position = BuildConfig.constrainValue((currentEnd - currentStart) * granuleDistance / (this.endGranule - this.startGranule) + nextPosition, currentStart, currentEnd - 1L);
                                }
                            }
                            else {
                                position = -1L;
                            }
                        }
                    }
                    else {
                        position = -1L;
                    }
                    if (position != -1L) {
                        return position;
                    }
                    // Reached either when close enough or when the range is exhausted, in the same
                    // call, so skipping begins at the current input position.
                    this.state = 3;
                }
                // Skip pages until the one containing the target granule
                while (true) {
                    // Each pass reads the next header; pages at or before the target are consumed
                    // and their end recorded in start and startGranule.
                    this.pageHeader.skipToNextPage(input, -1L);
                    this.pageHeader.populate(input, false);
                    final OggPageHeader header = this.pageHeader;
                    // First page past the target: the peek is rewound so this page is read again.
                    // The result is the granule of the last page skipped, offset by 2, so granule
                    // 0 gives -2 and never collides with -1.
                    if (header.granulePosition > this.targetGranule) {
                        input.resetPeekPosition();
                        this.state = 4;
                        return -(this.startGranule + 2L);
                    }
                    input.skipFully(header.headerSize + header.bodySize);
                    this.start = input.getPosition();
                    this.startGranule = this.pageHeader.granulePosition;
                }
            }
        }
        else {
            // Jumps to the latest point where the final page can still begin: 65307 is the largest
            // Ogg page (27-byte header, 255 lacing bytes, 255 × 255 body bytes). E.g. endPosition
            // 1000000 gives 934693.
            final long position = this.positionBeforeSeekToEnd = input.getPosition();
            this.state = 1;
            final long lastPageSearchPosition = this.endPosition - 65307L;
            // If that point is not ahead of the current position, the tail is scanned right here
            // in the same call.
            if (lastPageSearchPosition > position) {
                return lastPageSearchPosition;
            }
        }
        // Read the last page to find the total granule count
        this.pageHeader.reset();
        // Finding no page at all in the tail means the stream ended early, hence EOFException.
        if (!this.pageHeader.skipToNextPage(input, -1L)) {
            throw new EOFException();
        }
        this.pageHeader.populate(input, false);
        final OggPageHeader firstHeader = this.pageHeader;
        input.skipFully(firstHeader.headerSize + firstHeader.bodySize);
        long lastGranule = this.pageHeader.granulePosition;
        while (true) {
            final OggPageHeader header = this.pageHeader;
            // Stops at the end-of-stream flag (type bit 4), a missing page, reaching endPosition,
            // or a header that fails to populate.
            if ((header.type & 4) == 4 || !header.skipToNextPage(input, -1L) || input.getPosition() >= this.endPosition || !this.pageHeader.populate(input, true)) {
                break;
            }
            final OggPageHeader current = this.pageHeader;
            final int pageSize = current.headerSize + current.bodySize;
            boolean skipped = false;
            try {
                input.skipFully(pageSize);
                skipped = true;
            }
            catch (EOFException ex) {
            }
            // A page cut short is not counted; lastGranule keeps the previous page's value.
            if (!skipped) {
                break;
            }
            lastGranule = this.pageHeader.granulePosition;
        }
        // The last granule becomes the total, and the saved position sends the caller back to
        // where it was before the end scan.
        this.totalGranules = lastGranule;
        this.state = 4;
        return this.positionBeforeSeekToEnd;
    }

    /**
     * With a total of zero, null is returned and no seek map is offered; otherwise the map is
     * built around this seeker.
     */
    @Override
    public SeekMap createSeekMap() {
        final long totalGranules = this.totalGranules;
        return totalGranules != 0L ? new OggSeekMap(this, null) : null;
    }
}
