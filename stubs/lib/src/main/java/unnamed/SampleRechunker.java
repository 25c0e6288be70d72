package unnamed;

/**
 * Stands for the TrueHD sample rechunker of ExoPlayer 2.14's Matroska extractor (a private nested
 * class of MatroskaExtractor). TrackFormat, the project's copy of the extractor's track record, only
 * holds one in a field and calls none of its members, so it declares none.
 */
public final class SampleRechunker {
}
