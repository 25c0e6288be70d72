/*
 * Converts 24-bit and 32-bit little-endian integer PCM into encoding 4 for an audio processor
 * chain. onConfigure accepts the input format and reports the output format; queueInput then reads
 * each sample, scales it, and writes its float bits into one buffer sized for the whole input.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToFloatProcessor extends AudioProcessorBase {
   /**
    * Each converted sample is compared against this bit pattern, so NaN never reaches the output.
    */
   public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

   // Scales a signed 32-bit sample by 1 / 2^31 and writes the float bits, writing 0 instead of NaN.
   public static void putFloatBits(int sample, ByteBuffer output) {
      int floatBits = Float.floatToIntBits((float) (sample * 4.656612875245797e-10));
      output.putInt(floatBits == CANONICAL_NAN_BITS ? Float.floatToIntBits(0.0F) : floatBits);
   }

   @Override
   public void queueInput(ByteBuffer input) {
      int position = input.position();
      int limit = input.limit();
      // Input is read by absolute index from position to limit, so the buffer's own position moves
      // only at the end.
      int size = limit - position;
      int encoding = this.pendingInputFormat.encoding;
      ByteBuffer output;
      if (encoding != 536870912) {
         if (encoding != 805306368) {
            throw new IllegalStateException();
         }

         // 32-bit little-endian samples
         output = this.replaceOutputBuffer(size);

         for (; position < limit; position += 4) {
            putFloatBits(input.get(position) & 255 | (input.get(position + 1) & 255) << 8 | (input.get(position + 2) & 255) << 16 | (input.get(position + 3) & 255) << 24, output);
         }
      } else {
         // 24-bit little-endian samples, widened to 32 bits
         output = this.replaceOutputBuffer(size / 3 * 4);

         for (; position < limit; position += 3) {
            // The bytes land in the top 24 bits, so the sign comes from the last byte and the same
            // scale applies as for 32-bit input.
            putFloatBits((input.get(position) & 255) << 8 | (input.get(position + 1) & 255) << 16 | (input.get(position + 2) & 255) << 24, output);
         }
      }

      ((Buffer) input).position(input.limit());
      ((Buffer) output).flip();
   }

   @Override
   public AudioFormat onConfigure(AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
      int encoding = inputAudioFormat.encoding;
      if (!Util.isEncodingLinearPcm(encoding) || (encoding != 536870912 && encoding != 805306368 && encoding != 4)) {
         throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      }

      // Input already in encoding 4 needs no work, so NOT_SET is returned; otherwise sample rate
      // and channel count pass through unchanged.
      return encoding != 4 ? new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4) : AudioFormat.NOT_SET;
   }
}
