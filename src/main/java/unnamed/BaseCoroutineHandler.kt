/*
 * Sealed handler base whose default handle ignores the StageResult and returns itself unchanged.
 */
package unnamed

sealed class BaseCoroutineHandler {

    open suspend fun handle(result: StageResult): BaseCoroutineHandler {
        return this
    }
}
