package unnamed;

/** Stands for the ExifInterface instance that made a media data source for its stream; the source keeps nothing of it. */
public class StreamOwner {
}
