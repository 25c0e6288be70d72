package unnamed;

public final class FragmentReuseException extends FragmentStateException
{
    public FragmentReuseException(final BaseFragment baseFragment, final String s) {
        // The message names the fragment and the ID it held before, then goes to super.
        final StringBuilder sb = new StringBuilder();
        sb.append("Attempting to reuse fragment ");
        sb.append(baseFragment);
        sb.append(" with previous ID ");
        sb.append(s);
        super(baseFragment, sb.toString());
    }
}
