/*
 * Orders items by primaryRank first and by secondaryRank when the primary ranks are equal. The two
 * strings play no part in ordering, and equals is not overridden.
 */
package unnamed;

public class VersionedItem implements Comparable {
    public final int primaryRank;
    public final int secondaryRank;
    public final String firstText;
    public final String secondText;

    public VersionedItem(int primaryRank, int secondaryRank, String firstText, String secondText) {
        this.primaryRank = primaryRank;
        this.secondaryRank = secondaryRank;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public int compareTo(final Object other) {
        // Comparing with anything that is not a VersionedItem throws ClassCastException.
        final VersionedItem versionedItem = (VersionedItem)other;
        // The sign of the difference gives the order. Primary ranks 3 and 5 give -2, so this item
        // sorts first; primary ranks 2 and 2 give 0, and the secondary ranks decide.
        final int primaryDiff = this.primaryRank - versionedItem.primaryRank;
        int result;
        if ((result = primaryDiff) == 0) {
            result = this.secondaryRank - versionedItem.secondaryRank;
        }
        return result;
    }
}
