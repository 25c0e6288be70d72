package unnamed;

import android.media.MediaCodec;

/** Thrown when a failure occurs in a MediaCodec decoder. */
public class MediaCodecDecoderException extends BaseDecoderException {

  public MediaCodecDecoderException(Throwable cause, MemberFilter memberFields) {
    // With a null memberFields the message reads "Decoder failed: null".
    super("Decoder failed: " + (memberFields == null ? null : memberFields.decoderName), cause);
    // MediaCodec.CodecException exists only from API 21.
    if (BuildConfig.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException) {
      ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
  }
}
