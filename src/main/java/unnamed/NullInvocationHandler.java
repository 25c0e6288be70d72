package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Each proxied call returns Unit, whatever the method or arguments.
 */
public final class NullInvocationHandler implements InvocationHandler {
    public static final NullInvocationHandler INSTANCE = new NullInvocationHandler();

    @Override
    public Object invoke(Object obj, Method method, Object[] args) {
        return kotlin.Unit.INSTANCE;
    }
}
