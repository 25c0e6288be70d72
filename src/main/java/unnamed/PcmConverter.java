/*
 * Audio processor that turns several integer and float sample encodings into encoding 2, two
 * output bytes per sample with the low byte first. onConfigure checks the incoming encoding and
 * chooses the output format; queueInput then sizes an output buffer from the pending input
 * encoding and converts each sample by reading input at absolute indexes. The input position and
 * the output limit are set only after all remaining input has been converted.
 */
package unnamed;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmConverter extends AudioProcessorBase {
   @Override
   public AudioFormat onConfigure(AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
      int encoding = audioFormat.encoding;
      // The hex values equal the decimal case labels in queueInput: 0x10000000 is 268435456,
      // 0x20000000 is 536870912 and 0x30000000 is 805306368; any other encoding throws
      // UnhandledAudioFormatException.
      if (encoding == 3 ||
              encoding == 2 ||
              encoding == 0x10000000 ||
              encoding == 0x20000000 ||
              encoding == 0x30000000 ||
              encoding == 4) {
         // Input already in encoding 2 yields NOT_SET instead of a format; every other accepted
         // encoding keeps rate and channel count and switches to encoding 2.
         if (audioFormat.encoding != 2) {
            audioFormat = new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 2);
         } else {
            audioFormat = AudioFormat.NOT_SET;
         }

         return audioFormat;
      } else {
         throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
      }
   }

   @Override
   public void queueInput(ByteBuffer inputBuffer) {
      int i = inputBuffer.position();
      int n = inputBuffer.limit();
      int n2 = n - i;
      // Output bytes from input bytes: four-byte samples halve, three become two, one becomes two
      // and two stay two; for example 9 bytes of three-byte samples give 9 / 3 * 2 = 6. Any other
      // pending encoding throws IllegalStateException.
      switch (this.pendingInputFormat.encoding) {
         case 805306368:
            n2 /= 2;
            break;
         case 4:
            n2 /= 2;
            break;
         case 3:
            n2 *= 2;
            break;
         case 268435456:
            // 16-bit to 16-bit: size is unchanged
            break;
         case 536870912:
            n2 = n2 / 3 * 2;
            break;
         default:
            throw new IllegalStateException();
      }
      final ByteBuffer replaceOutputBuffer = this.replaceOutputBuffer(n2);
      switch (this.pendingInputFormat.encoding) {
         case 805306368:
            // Absolute reads leave the input position untouched; input must hold whole samples,
            // since a trailing partial sample reads past the limit and throws
            // IndexOutOfBoundsException.
            while (i < n) {
               // Keeps the bytes at offsets 2 and 3 of each four-byte sample and drops offsets 0
               // and 1.
               replaceOutputBuffer.put(inputBuffer.get(i + 2));
               replaceOutputBuffer.put(inputBuffer.get(i + 3));
               i += 4;
            }
            break;
         case 536870912:
            while (i < n) {
               // Keeps offsets 1 and 2 of each three-byte sample and drops offset 0.
               replaceOutputBuffer.put(inputBuffer.get(i + 1));
               replaceOutputBuffer.put(inputBuffer.get(i + 2));
               i += 3;
            }
            break;
         case 268435456:
            while (i < n) {
               // Swaps each byte pair, so input 0x12 0x34 is written as 0x34 0x12.
               replaceOutputBuffer.put(inputBuffer.get(i + 1));
               replaceOutputBuffer.put(inputBuffer.get(i));
               i += 2;
            }
            break;
         case 4:
            while (i < n) {
               // Clamps to [-1, 1], scales by 32767 and writes low byte then high: 0.5 gives 16383
               // (0x3FFF), written 0xFF 0x3F, and 2.0 is clamped to give 32767; getFloat uses the
               // buffer's byte order.
               final short n3 = (short)(Util.constrainValue(inputBuffer.getFloat(i), -1.0f, 1.0f) * 32767.0f);
               replaceOutputBuffer.put((byte)(n3 & 0xFF));
               replaceOutputBuffer.put((byte)(n3 >> 8 & 0xFF));
               i += 4;
            }
            break;
         case 3:
            while (i < n) {
               replaceOutputBuffer.put((byte)0);
               // Each unsigned byte minus 128 becomes the high byte over a zero low byte: 0xFF
               // gives 0x00 0x7F and 0x00 gives 0x00 0x80.
               replaceOutputBuffer.put((byte)((inputBuffer.get(i) & 0xFF) - 128));
               ++i;
            }
            break;
         default:
            throw new IllegalStateException();
      }
      ((Buffer) inputBuffer).position(inputBuffer.limit());
      ((Buffer) replaceOutputBuffer).flip();
   }
}
