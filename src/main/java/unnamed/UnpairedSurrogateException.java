/*
 * Signals an unpaired surrogate, giving its index and the total size in the message.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int totalSize) {
        super("Unpaired surrogate at index " + index + " of " + totalSize);
    }
}
