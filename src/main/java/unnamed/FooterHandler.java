package unnamed;

/**
 * Declares nothing beyond Handler2; it serves only as a distinct type.
 */
public interface FooterHandler extends Handler2{
}
