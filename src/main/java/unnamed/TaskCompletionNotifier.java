/*
 * Consumer that reports a stored key and exception to an ErrorEventListener through one of four
 * callbacks chosen by kind. Kind 0 calls the audio sink callback, 1 the audio codec one, 2 the
 * video codec one, and any other value the DRM session manager one. The argument to accept must be
 * an ErrorEventListener, or the cast throws ClassCastException.
 */
package unnamed;

public final class TaskCompletionNotifier implements Consumer {
    public final Exception exception;
    public final int kind;
    public final ValueCacheKey task;

    /**
     * kind is not range-checked: 3, 7 and negative values all reach the DRM callback.
     */
    public TaskCompletionNotifier(ValueCacheKey valueCacheKey, Exception exc, int i) {
        this.kind = i;
        this.task = valueCacheKey;
        this.exception = exc;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ValueCacheKey task = this.task;
                    Exception exception = this.exception;
                    ((ErrorEventListener) obj).onAudioSinkError(task, exception);
                    return;
                }
            case 1:
                {
                    ValueCacheKey task = this.task;
                    Exception exception = this.exception;
                    ((ErrorEventListener) obj).onAudioCodecError(task, exception);
                    return;
                }
            case 2:
                {
                    ValueCacheKey task = this.task;
                    Exception exception = this.exception;
                    ((ErrorEventListener) obj).onVideoCodecError(task, exception);
                    return;
                }
            default:
                {
                    ValueCacheKey task = this.task;
                    Exception exception = this.exception;
                    ((ErrorEventListener) obj).onDrmSessionManagerError(task, exception);
                    return;
                }
        }
    }
}
