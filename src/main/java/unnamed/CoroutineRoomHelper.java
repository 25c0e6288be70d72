/*
 * Runs a database Callable for coroutine callers, or wraps it as a Flow. When the database is open
 * and inside a transaction, both execute methods call the callable inline. Otherwise they take a
 * dispatcher from the coroutine context element under key bl0.a, falling back to the database's
 * transaction or query dispatcher according to inTransaction. execute hands the work to
 * withContext, while executeWithCancellation launches it as a global job and waits on a
 * cancellable continuation linked to the CancellationSignal. Any throwable, checked or not,
 * propagates unchanged through sneakyThrow.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public abstract class CoroutineRoomHelper {
    public static final Object execute(AppDatabase2 db, final boolean inTransaction, final Callable callable, Continuation continuation) {
        try {
            Object result;
            // Inside an open transaction the callable runs directly, without switching dispatcher.
            if (db.isOpen() && db.inTransaction()) {
                result = callable.call();
            } else {
                bl0 element = (bl0)continuation.getContext().get(bl0.a);
                Hk elementDispatcher;
                // A dispatcher carried by the context element takes precedence over the database's
                // own.
                if (element != null) {
                    elementDispatcher = element.a_4;
                } else {
                    elementDispatcher = null;
                }

                Hk dispatcher;
                if (elementDispatcher == null) {
                    if (inTransaction) {
                        dispatcher = CompatUtils.getTransactionDispatcher(db);
                    } else {
                        dispatcher = CompatUtils.getQueryDispatcher(db);
                    }
                } else {
                    dispatcher = elementDispatcher;
                }

                result = CoroutineLauncher.withContext(dispatcher, new SuspendCallableBlock(callable, null), continuation);
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Flow2 createFlow(AppDatabase2 db, boolean inTransaction, String[] tableNames, Callable callable) {
        jP.j(db, "db");
        // All arguments go into one FlowBlock, which BlockFlow wraps as the flow's body.
        FlowBlock block = new FlowBlock(inTransaction, db, tableNames, callable, null);
        return new BlockFlow(block);
    }

    public static final Object executeWithCancellation(AppDatabase2 db, boolean inTransaction, CancellationSignal signal, Callable callable, Continuation continuation) {
        try {
            Object result;
            if (db.isOpen() && db.inTransaction()) {
                result = callable.call();
            } else {
                bl0 element = (bl0)continuation.getContext().get(bl0.a);
                Hk elementDispatcher;
                if (element != null) {
                    elementDispatcher = element.a_4;
                } else {
                    elementDispatcher = null;
                }

                Hk dispatcher;
                if (elementDispatcher == null) {
                    if (inTransaction) {
                        dispatcher = CompatUtils.getTransactionDispatcher(db);
                    } else {
                        dispatcher = CompatUtils.getQueryDispatcher(db);
                    }
                } else {
                    dispatcher = elementDispatcher;
                }

                SuspendCoroutine suspended = new SuspendCoroutine(jP.q(continuation), 1);
                suspended.initCancellability();

                oK job = CoroutineLauncher.launch(CoroutineManager.GLOBAL_MANAGER, dispatcher, 0, new CallableBlock(callable, suspended, null), 2, null);
                // On cancellation of the waiting coroutine, CancellationHandler receives both the
                // signal and the launched job.
                suspended.invokeOnCancellation(new CancellationHandler(signal, job));

                result = suspended.getResult();
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is thrown as is; the
        // RuntimeException return type only lets call sites write throw.
        throw (T) thrown;
    }
}
