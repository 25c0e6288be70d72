package unnamed;

/**
 * Per-transfer lifecycle events, each tagged with an index and media period id.
 */
public interface TransferCallbacks {

    void onStart(int index, MediaPeriodId periodId);

    void onResume(int index, MediaPeriodId periodId);

    void onProgress(
            int index, MediaPeriodId periodId, int byteCount);

    void onPause(int index, MediaPeriodId periodId);

    void onFinish(int index, MediaPeriodId periodId);

    void onError(
            int index,
            MediaPeriodId periodId,
            Exception e);
}
