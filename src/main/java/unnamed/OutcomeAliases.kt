package unnamed

typealias Result<T> = Outcome<T>

typealias ApiResult<T> = Outcome<T>

/** The left type names what a failure carries; it is always a Throwable. */
typealias Either<E, T> = Outcome<T>
