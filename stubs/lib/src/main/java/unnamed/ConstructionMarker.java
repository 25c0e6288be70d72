package unnamed;

/**
 * Stands for the synthetic access class that javac made for ExoPlayer's MediaItem (the class that
 * lets MediaItem.Builder call the private MediaItem.DrmConfiguration constructor). It has no public
 * name and no members; DownloadRequest (the project's copy of MediaItem.DrmConfiguration) takes one
 * as the ignored last argument of its constructor, always null.
 */
public final class ConstructionMarker {
    private ConstructionMarker() {
    }
}
