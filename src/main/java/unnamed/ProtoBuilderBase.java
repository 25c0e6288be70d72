/*
 * Empty abstract subtype of ViewInterceptor.InterceptResult that adds no members.
 */
package unnamed;

public abstract class ProtoBuilderBase extends ViewInterceptor.InterceptResult {
}
