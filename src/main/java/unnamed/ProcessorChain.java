/*
 * Builds a fixed audio processor array from the caller's processors plus two new ones.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.SilenceSkippingAudioProcessor;
import com.google.android.exoplayer2.audio.SonicAudioProcessor;

/**
 * Holds the given {@link AudioProcessor}s followed by two appended processors.
 */
public class ProcessorChain {

  public final AudioProcessor[] processors;
  public final SonicAudioProcessor lastProcessor;
  public final SilenceSkippingAudioProcessor firstProcessor;

  public ProcessorChain(AudioProcessor... processors) {
    firstProcessor = new SilenceSkippingAudioProcessor();
    lastProcessor = new SonicAudioProcessor();

    // With two given processors the array has length 4: copies at 0 and 1, silence skipping at 2
    // and Sonic at 3. With none given it has length 2.
    this.processors = new AudioProcessor[processors.length + 2];
    System.arraycopy(processors, 0, this.processors, 0, processors.length);
    this.processors[processors.length] = firstProcessor;
    this.processors[processors.length + 1] = lastProcessor;
  }

}
