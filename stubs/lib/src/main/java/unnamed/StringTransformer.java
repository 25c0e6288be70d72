package unnamed;

/** Stands for the unidentified two-string transformer that NoOpTextTransformer implements. */
public interface StringTransformer {
    String transform(String first, String second);
}
