/*
 * Mutable holder for a width, a height and a safety-check flag; the constructor stores the values
 * without checks.
 */
package unnamed;

public class SizeInfo {

    public int width;

    public int height;

    public boolean safetyCheckEnabled;

    public SizeInfo(int width, int height, boolean safetyCheckEnabled) {
        this.width = width;
        this.height = height;
        this.safetyCheckEnabled = safetyCheckEnabled;
    }

}
