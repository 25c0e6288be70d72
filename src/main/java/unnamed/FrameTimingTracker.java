/*
 * Collects timing and flag state for one sample and, on flush, hands that sample's metadata to an
 * ExoPlayer TrackOutput.
 */
package unnamed;

public final class FrameTimingTracker {
   public int index;
   public long lastTimestamp;
   public boolean hasLastTimestamp;
   public long startTimestamp;
   public boolean hasStartTimestamp;
   public long endTimestamp;
   public boolean hasEndTimestamp;
   public long duration;
   public boolean hasDuration;
   public boolean isKeyFrame;
   public boolean isDiscardable;
   public boolean isDropped;
   public final com.google.android.exoplayer2.extractor.TrackOutput recorder;

   public FrameTimingTracker(com.google.android.exoplayer2.extractor.TrackOutput recorder) {
      this.recorder = recorder;
   }

   public final void flush(int offset) {
      // The key frame flag is passed as the buffer flag or 0.
      int flags = this.isKeyFrame ? com.google.android.exoplayer2.C.BUFFER_FLAG_KEY_FRAME : 0;
      // The size is the gap between lastTimestamp and endTimestamp, cut to int: for example 5000
      // minus 4200 gives 800.
      int size = (int) (this.lastTimestamp - this.endTimestamp);
      // No crypto data is passed.
      this.recorder.sampleMetadata(this.duration, flags, size, offset, null);
   }
}
