package unnamed;

/**
 * A list row showing avatar icons, which are emptied when the row is recycled.
 */
public interface IconsHolder {
    void clearIcons();
}
