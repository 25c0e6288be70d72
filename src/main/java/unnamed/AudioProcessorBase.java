/*
 * A reusable base for ExoPlayer audio processors that tracks the input and output formats and the
 * output buffer, so a subclass only supplies onConfigure and its processing. configure stores the
 * input format and the format that onConfigure returns as pending. flush makes the pending formats
 * current, and reset clears every format and buffer. replaceOutputBuffer reuses or grows one
 * direct buffer and publishes it as the output, which getOutput hands over exactly once. The
 * onQueueEndOfStream, onFlush and onReset hooks run after the base state is updated.
 */
package unnamed;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase implements AudioProcessor {

   /**
    * Backing storage reused across calls to replaceOutputBuffer; flush leaves it alone and only
    * reset drops it back to EMPTY_BUFFER.
    */
   public ByteBuffer buffer;
   public boolean inputEnded;
   /**
    * Output not yet taken by getOutput; the EMPTY_BUFFER instance itself means nothing is waiting.
    */
   public ByteBuffer outputBuffer;
   public AudioFormat inputFormat;
   public AudioFormat outputFormat;
   /**
    * Set by configure and put into effect by the next flush.
    */
   public AudioFormat pendingInputFormat;
   public AudioFormat pendingOutputFormat;

   @Override
   public boolean isActive() {
      // Active whenever onConfigure returned any format other than NOT_SET.
      return this.pendingOutputFormat != AudioFormat.NOT_SET;
   }

   @Override
   public final void queueEndOfStream() {
      this.inputEnded = true;
      this.onQueueEndOfStream();
   }

   @Override
   public final void flush() {
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      this.inputEnded = false;
      // Flush puts the pending formats into effect; the pending formats themselves stay as they
      // are.
      this.inputFormat = this.pendingInputFormat;
      this.outputFormat = this.pendingOutputFormat;
      this.onFlush();
   }

   @Override
   public final AudioFormat configure(AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
      this.pendingInputFormat = inputFormat;
      this.pendingOutputFormat = this.onConfigure(inputFormat);
      // An inactive processor reports NOT_SET instead of its pending output format.
      AudioFormat outputFormat = this.isActive() ? this.pendingOutputFormat : AudioFormat.NOT_SET;
      return outputFormat;
   }

   @Override
   public final void reset() {
      // Flushing first means onFlush runs while the formats are still set, before they are cleared
      // and onReset runs.
      this.flush();
      this.buffer = AudioProcessor.EMPTY_BUFFER;
      this.inputFormat = AudioFormat.NOT_SET;
      this.outputFormat = AudioFormat.NOT_SET;
      this.pendingInputFormat = AudioFormat.NOT_SET;
      this.pendingOutputFormat = AudioFormat.NOT_SET;
      this.onReset();
   }

   @Override
   public boolean isEnded() {
      boolean ended;
      // The check is by reference, so ended needs both end of stream queued and the last output
      // already taken.
      if (this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER) {
         ended = true;
      } else {
         ended = false;
      }

      return ended;
   }

   @Override
   public ByteBuffer getOutput() {
      ByteBuffer output = this.outputBuffer;
      // The buffer is handed over once; a second call without new output returns EMPTY_BUFFER.
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      return output;
   }


   public abstract AudioFormat onConfigure(AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException;



   public AudioProcessorBase() {
      this.buffer = AudioProcessor.EMPTY_BUFFER;
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      this.inputFormat = AudioFormat.NOT_SET;
      this.outputFormat = AudioFormat.NOT_SET;
      this.pendingInputFormat = AudioFormat.NOT_SET;
      this.pendingOutputFormat = AudioFormat.NOT_SET;
   }

   /**
    * The buffer is reused when its capacity is at least size, and clear then sets its limit to the
    * full capacity rather than to size. For example, capacity 4096 and size 1024 reuse it with
    * limit 4096, while size 8192 allocates a new 8192-byte direct buffer in native byte order.
    */
   public final ByteBuffer replaceOutputBuffer(int size) {
      if (this.buffer.capacity() < size) {
         this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
      } else {
         ((Buffer) this.buffer).clear();
      }

      ByteBuffer outputBuffer = this.buffer;
      this.outputBuffer = outputBuffer;
      return outputBuffer;
   }


   public void onQueueEndOfStream() {
   }

   public void onFlush() {
   }

   public void onReset() {
   }


}
