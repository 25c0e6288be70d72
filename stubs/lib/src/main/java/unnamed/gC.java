package unnamed;

/**
 * Stands for play-services-tasks' runnable that Pz0 posts to its executor once its task was
 * canceled: it tells the registered OnCanceledListener, unless the listener was cleared meanwhile.
 */
public final class gC implements Runnable {
    public final Pz0 owner;

    public gC(Pz0 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.a) {
            if (owner.a_4 != null) {
                owner.a_4.onCanceled();
            }
        }
    }
}
