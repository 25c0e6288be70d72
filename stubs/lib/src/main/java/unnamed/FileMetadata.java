package unnamed;

/** Stands for the unidentified metadata that SafeRuntimeException is given and drops. */
public interface FileMetadata {
}
