package unnamed;

/**
 * Stands for the synthetic access class that javac made for ExoPlayer 2.14's MatroskaExtractor (the
 * class that lets the extractor call the private constructor of its nested Track). It has no public
 * name and no members; TrackFormat (the project's copy of that Track) takes one as the ignored
 * argument of its constructor.
 */
public final class MatroskaAccessMarker {
    private MatroskaAccessMarker() {
    }
}
