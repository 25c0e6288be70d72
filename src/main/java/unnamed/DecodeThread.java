package unnamed;

/**
 * The decoder's worker thread: it decodes queued input until the decoder is released.
 */
public final class DecodeThread extends Thread {
    public final SimpleDecoder decoder;

    public DecodeThread(SimpleDecoder decoder, String name) {
        super(name);
        this.decoder = decoder;
    }

    @Override
    public void run() {
        decoder.decodeAll();
    }
}
