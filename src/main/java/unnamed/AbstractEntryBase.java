package unnamed;

public abstract class AbstractEntryBase extends ViewInterceptor.InterceptResult {
}
