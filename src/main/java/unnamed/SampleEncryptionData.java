/*
 * Mutable holder that pairs one MediaCodec.CryptoInfo, created in the constructor, with per-sample
 * size, flags, offset, count and timeUs fields.
 */
package unnamed;

import android.media.MediaCodec;

public class SampleEncryptionData {

  public final MediaCodec.CryptoInfo cryptoInfo;

  public int size;
  public int flags;
  public int offset;
  public int count;

  public long timeUs;

  public SampleEncryptionData() {
    cryptoInfo = new MediaCodec.CryptoInfo();
  }
}
