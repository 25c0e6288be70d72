/*
 * Immutable pair of a position and a length, with a shared EMPTY span at 0, 0.
 */
package unnamed;

public class TextSpan {
    public static final TextSpan EMPTY = new TextSpan(0, 0);
    public final int position;
    public final int length;

    public TextSpan(int position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public String toString() {
        // For position 3 and length 5 this yields "TextSpan[position = 3, length = 5]".
        return new StringBuilder().append(TextSpan.class.getSimpleName()).append("[position = ").append(position)
                .append(", length = ").append(length).append("]").toString();
    }
}
