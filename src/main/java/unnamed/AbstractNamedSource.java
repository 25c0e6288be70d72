/*
 * Abstract subclass that passes a fragment and a string straight through to NamedSource.
 */
package unnamed;

public abstract class AbstractNamedSource extends NamedSource {

    public AbstractNamedSource(BaseFragment baseFragment, String str) {
        super(baseFragment, str);
    }
}
