/*
 * Completion handler that, when invoked, ignores the cause and registers its own job with the
 * target, cast to JobBase; onCancellation forwards the cause to the job's tryCancel.
 */
package unnamed;

public final class ResumeHandler extends BaseTask implements Sg {
    public final ResumeTarget continuation;

    public ResumeHandler(ResumeTarget continuation) {
        this.continuation = continuation;
    }

    @Override
    public oK getContext() {
        return getJob();
    }

    @Override
    public Object invoke(Object cause) {
        resumeWithCancel((Throwable)cause);
        return VoidResult.INSTANCE;
    }

    @Override
    public void resumeWithCancel(Throwable cause) {
        ((JobBase) continuation).register(getJob());
    }

    @Override
    public boolean onCancellation(Throwable cause) {
        return getJob().tryCancel(cause);
    }
}
