/*
 * Declares an empty coroutine context key class whose elements may be any context element.
 */
package unnamed

public class DefaultsHolder2 : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>
{
}
