package unnamed;

public abstract class BaseBridge extends ViewInterceptor.InterceptResult {
}
