/*
 * Suspending block that makes one pinned-groups database call, picked by mode, with the stored
 * database handle and group list. invoke casts its argument to a Continuation and passes it to
 * execute. execute returns whatever the PinnedGroupsDao call returns.
 */
package unnamed;

import com.lansavio.repository.database.dao.PinnedGroupsDao;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

public class PinnedGroupsInvocation implements SuspendBlock {

    public final int mode;
    public final AccountDao2 database;
    public final List groups;

    public PinnedGroupsInvocation(AccountDao2 database, List groups, int mode) {
        this.mode = mode;
        // Either branch stores the same two fields, so mode only takes effect in execute.
        if (mode != 1) {
            this.database = database;
            this.groups = groups;
            return;
        }
        this.database = database;
        this.groups = groups;
    }

    public Object execute(Continuation continuation) {
        // Mode 0 updates the pinned groups, and every other value, 1 included, replaces them.
        switch (mode) {
            case 0: {
                AccountDao2 database = this.database;
                List groups = this.groups;
                // A null database throws NullPointerException here, before the DAO is called.
                Objects.requireNonNull(database);
                return PinnedGroupsDao.updatePinnedGroups(database, groups, continuation);
            }
            default: {
                AccountDao2 database = this.database;
                List groups = this.groups;
                Objects.requireNonNull(database);
                return PinnedGroupsDao.replacePinnedGroups(database, groups, continuation);
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        // Both cases do the same thing, and an argument that is not a Continuation throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return execute((Continuation) o);
            default:
                return execute((Continuation) o);
        }
    }
}
