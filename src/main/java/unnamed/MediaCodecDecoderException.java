/*
 * Exception for a failed MediaCodec decoder; the message names the codec that failed.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;

import android.media.MediaCodec;

/** Thrown when a failure occurs in a MediaCodec decoder. */
public class MediaCodecDecoderException extends DecoderException {

  public MediaCodecDecoderException(Throwable cause, MediaCodecInfo memberFields) {
    // If no codec info is given, the message reads "Decoder failed: null".
    super("Decoder failed: " + (memberFields == null ? null : memberFields.name), cause);
    if (Util.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException) {
      ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
  }
}
