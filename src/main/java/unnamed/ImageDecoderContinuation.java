/*
 * Holds the suspended state of a decode call on ImageDecoderDecoder: the spill fields keep values
 * across suspension points, and label records where to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "coil.decode.ImageDecoderDecoder", f = "ImageDecoderDecoder.kt", l = {174, 148}, m = "decode")
public final class ImageDecoderContinuation extends ContinuationImpl {
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public int label;
    public Object spill3;
    public Object spill4;
    public Object result;

    public final ImageDecoderDecoder decoder;

    public ImageDecoderContinuation(ImageDecoderDecoder decoder, Continuation continuation) {
        super(continuation);
        this.decoder = decoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, so decode continues from
        // this object rather than from its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.decoder.decode(null, null, null, null, this);
    }
}
