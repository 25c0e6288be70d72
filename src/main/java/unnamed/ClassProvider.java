package unnamed;

/**
 * A DeclarationContainer that also exposes the Class it describes.
 */
public interface ClassProvider extends DeclarationContainer {
    Class getType();
}
