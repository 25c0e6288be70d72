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
      // The dropped flag is passed as 1 or 0.
      int dropped = this.isDropped ? 1 : 0;
      // The timestamp difference is narrowed to int, so a gap beyond int range wraps around.
      int size = (int) (this.lastTimestamp - this.endTimestamp);
      this.recorder.sampleMetadata(this.duration, dropped, size, offset, null);
   }
}
