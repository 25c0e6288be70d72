/*
 * Loads a page: after k runs, a negative key from a_7 returns g's result, while any other key
 * returns h's result, or SL.a when a_5.a_3 is set.
 */
package unnamed

internal class LimitOffsetLoadJob(
    private val source: LimitOffsetPagingSource<*, *>,
    private val params: ActionContext,
) {
    suspend fun run(): LoadResult<*, *> {
        @Suppress("UNCHECKED_CAST")
        val source2 = source as LimitOffsetPagingSource<Int, Any>

        source2.k()
        val key = source2.a_7.get()
        // A negative key skips h and both a_11 calls below.
        if (key < 0) {
            return source2.g(params)
        }
        val data = source2.h(params, key)

        source2.a_6.a_11.f()
        source2.a_6.a_11.a_7.run()

        return if (source2.a_5.a_3) SL.a else data
    }
}
