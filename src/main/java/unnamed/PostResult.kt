package unnamed

/*
 * Outcome of sending a new post, as each post creator publishes it: loading, created (with the
 * new post's id) or failed (with the error). Each creator names the three states its own way.
 */

/** Regular posts. */
sealed class CreateNode

object CreateLoading : CreateNode()

class CreateSuccess(val postId: Long) : CreateNode()

class CreateFailure(val error: Throwable) : CreateNode()

/** Announcement posts. */
sealed class PostState

object Loading : PostState()

class Created(val postId: Long) : PostState()

class CreateFailed(val error: Throwable) : PostState()

/** Prayer posts. */
sealed class CreateStatus {
    object Loading : CreateStatus()
    class Created(val prayerId: Long) : CreateStatus()
    class Failed(val error: Throwable) : CreateStatus()
}

/** Article posts. */
sealed class CreateResult {
    object Pending : CreateResult()
    class Created(val postId: Long) : CreateResult()
    class Failed(val throwable: Throwable) : CreateResult()
}

/** For-sale posts. */
sealed class PostSubmitState {
    object Loading : PostSubmitState()
    class Success(val value: Long) : PostSubmitState()
    class Failure(val exception: Throwable) : PostSubmitState()
}
