package unnamed

import com.lansavio.repository.database.dao.MemberDirectoryDao_Impl
import java.util.concurrent.Callable

/**
 * The step Repo.saveFeaturedGroup runs in a transaction once the directory's people are cleared:
 * it drops the directory's stored page keys, so the next load of a member directory starts over
 * from its first page.
 */
class FeaturedGroupRefresher(private val dao: MemberDirectoryDao_Impl) : Callable<Unit> {
    override fun call() {
        dao.getDatabase().openHelper.writableDatabase.execSQL("DELETE FROM PersonRemoteKey")
    }
}
