/*
 * Exception whose message names the fragment and the previous ID passed in.
 */
package unnamed;

public final class FragmentReuseException extends FragmentStateException
{
    public FragmentReuseException(final BaseFragment baseFragment, final String s) {
        super(baseFragment, "Attempting to reuse fragment " + baseFragment + " with previous ID " + s);
    }
}
