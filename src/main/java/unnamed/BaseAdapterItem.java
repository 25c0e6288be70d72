package unnamed;

/**
 * Abstract subtype that adds no members to InterceptResult.
 */
public abstract class BaseAdapterItem extends ViewInterceptor.InterceptResult {
}
