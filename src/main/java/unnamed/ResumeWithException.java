/*
 * Cancels and detaches a SuspendCoroutine: invoke casts its argument to Throwable, calls
 * onCancellation and then returns VoidResult.INSTANCE.
 */
package unnamed;

public final class ResumeWithException extends BaseTask {

    final public SuspendCoroutine continuation;

    public ResumeWithException( SuspendCoroutine continuation ) {

        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object cause) {

        onCancellation( (Throwable) cause );

        return VoidResult.INSTANCE;
    }

    @Override
    public void onCancellation( Throwable cause ) {

        // The exception passed on is the one the continuation gives for this task's job, not the
        // cause argument.
        Throwable exception = continuation.getCancellationCause(getJob());

        // 취소를 미룰 수 없을 때만 바로 취소하고 분리합니다.
        if ( continuation.isReusable() ? !((DeferringHandler) continuation.exceptionHandler).deferCancellation( exception ) : true ) {

            continuation.cancel(exception);
            continuation.detachChild();
        }
    }
}
