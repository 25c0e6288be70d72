package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for paging-common's internal RemoteMediatorAccessImpl: the remote mediator's access point, asked once whether to refresh at start. */
public interface RemoteMediatorAccessImpl {
    Object initialize(Continuation continuation);
}
