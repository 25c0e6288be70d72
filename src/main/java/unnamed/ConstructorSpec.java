/*
 * SocketWrapper built from a class, with a shared companion constant created from 0.
 */
package unnamed;

public final class ConstructorSpec extends SocketWrapper {
    public static final ConstructorSpecCompanion NO_ARG_CONSTRUCTOR = new ConstructorSpecCompanion(0);

    public ConstructorSpec(Class klass, Class arg1, Class arg2) throws NoSuchMethodException {
        super(klass);
    }
}
