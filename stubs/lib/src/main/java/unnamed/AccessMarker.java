package unnamed;

/**
 * Stands for the synthetic access class that javac made for ExoPlayer's MediaMetadata (the class
 * that lets MediaMetadata call the private MediaMetadata.Builder(MediaMetadata) constructor). It has
 * no public name and no members; MetadataBuilder (the project's copy of MediaMetadata.Builder) takes
 * one as the ignored last argument of its copying constructor, always null.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
