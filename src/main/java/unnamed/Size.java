/*
 * A value type holding one int size, whose equality and hash use only that int.
 */
package unnamed;

public final class Size extends DefaultArgsBase {
    public final int size;

    public Size(int i) {
        super(null);
        this.size = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only another Size with the same size is equal. Because the class is final, no
            // subclass can take part in this comparison.
            return (obj instanceof Size) && this.size == ((Size) obj).size;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.size);
    }

    @Override
    public String toString() {
        int i = this.size;
        return "Size(size=" + i + ')';
    }
}
