/*
 * Callback contract for transfer lifecycle events, each tagged with an index and a media period
 * id: start, resume, progress with a byte count, pause, finish and error.
 */
package unnamed;
import com.google.android.exoplayer2.source.MediaSource;

public interface TransferCallbacks {

    void onStart(int index, MediaSource.MediaPeriodId periodId);

    void onResume(int index, MediaSource.MediaPeriodId periodId);

    void onProgress(
            int index, MediaSource.MediaPeriodId periodId, int byteCount);

    void onPause(int index, MediaSource.MediaPeriodId periodId);

    void onFinish(int index, MediaSource.MediaPeriodId periodId);

    void onError(
            int index,
            MediaSource.MediaPeriodId periodId,
            Exception e);
}
