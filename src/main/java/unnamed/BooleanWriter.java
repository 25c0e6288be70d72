/*
 * Writes a Boolean value into the given wn0 context through its c method, using one shared
 * stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class BooleanWriter implements vn0 {
    public static final BooleanWriter INSTANCE = new BooleanWriter();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Boolean value = (Boolean) obj;
        wn0 context = (wn0) obj2;
        IK config = JK.a;
        context.c(value);
    }
}
