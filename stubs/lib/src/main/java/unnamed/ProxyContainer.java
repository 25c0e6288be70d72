package unnamed;

/** Stands for the unidentified container whose values ProxyBuilder views: an array of values, and the inner base of indexed views over it (the constructor argument is a constructor marker, always null). */
public class ProxyContainer {
    public final Object[] values;

    public ProxyContainer(Object[] values) {
        this.values = values;
    }

    /** A view that reads the values of its container by index. */
    public abstract class Base {
        protected Base(Object marker) {
        }

        public abstract Object get(int index);
    }
}
